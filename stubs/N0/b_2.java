// Stand-in for Jetpack Compose.
package N0;

public class b_2 {
    public b_2() {
    }
    public b_2(long p0) {
    }
    public b_2(Object p0) {
    }
    public static long a;
    public static Object e(long p0, long p1) {
        return null;
    }
}
