// Stand-in for Jetpack Compose.
package O0;

public class G_2 {
    public static Object a;
    public static long c(int p0) {
        return 0L;
    }
    public static long d(long p0) {
        return 0L;
    }
    /** Path(): a new, empty path. */
    public static O0.f_2 g() {
        return new O0.f_2();
    }
    public static Object x(long p0) {
        return null;
    }
}
