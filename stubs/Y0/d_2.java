// Stand-in for Jetpack Compose.
package Y0;

public class d_2 {
    public Object d;
}
