// Stand-in for Jetpack Compose.
package v1;

public class v_2 {
    public v_2() {
    }
    public v_2(Object p0, long p1, Object p2) {
    }
    public static long b;
    public Object c;
}
