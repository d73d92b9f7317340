// Stand-in for Jetpack Compose.
package O0;

public class p_2 {
    public p_2() {
    }
    public p_2(long p0) {
    }
    public static long e;
    /** Two packed colours are equal. */
    public static boolean c(long p0, long p1) {
        return p0 == p1;
    }

    /** The colour with its alpha replaced (copy(alpha)); the ARGB value sits in the upper 32 bits. */
    public static long b(float alpha, long color) {
        int argb = (int) (color >>> 32);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ((long) ((a << 24) | (argb & 0xffffff)) << 32) | (color & 0xffffffffL);
    }
    public long a;
    public static int j_2;
    public static String i(long p0) {
        return app.ui.color.ColorUtils.toColorString(p0);
    }
    public static long b;
    public static long h;
    public static long c;
    public static long i;
}
