// Stand-in for Jetpack Compose.
package g1;

public class H0_2 {
    public n1.h_2 B;
    public n1.h_2 C;
    public Object z;
    public Object A;
    public Object x;
}
