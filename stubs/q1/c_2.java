// Stand-in for Jetpack Compose.
package q1;

public class c_2 {
    public c_2() {
    }
    public c_2(Object p0, int p1, int p2, String p3) {
    }
    public c_2(Object p0, int p1, int p2, int p3) {
    }
    public static Object a(int p0) {
        return null;
    }
}
