// Stand-in for Jetpack Compose.
package e0;

public class e_2 {
    public e_2() {
    }
    public e_2(Object p0) {
    }
    public static Object a;
}
