// Stand-in for Jetpack Compose.
package g1;

public class H0_2 {
    public n1.h_2 B;
    public n1.h_2 C;
    public Float z;
    public Float A;
    public Object x;
}
