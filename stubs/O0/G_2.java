// Stand-in for Jetpack Compose. c packs an ARGB int as a colour (Color(int): ARGB in the upper 32
// bits, as O0.p_2 reads it) and x unpacks it again (toArgb).
package O0;

public class G_2 {
    public static Object a;
    public static long c(int p0) {
        return ((long) p0) << 32;
    }
    public static long d(long p0) {
        return 0L;
    }
    /** Path(): a new, empty path. */
    public static O0.f_2 g() {
        return new O0.f_2();
    }
    public static int x(long p0) {
        return (int) (p0 >>> 32);
    }
}
