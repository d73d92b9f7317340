// Stand-in for Jetpack Compose.
package q1;

public class Q_2 {
    public Q_2() {
    }
    public Q_2(long p0) {
    }
    public static int c;

    /** The smaller end of a packed text range (start in the upper 32 bits, end in the lower). */
    public static int e(long range) {
        return Math.min((int) (range >>> 32), (int) range);
    }

    /** The larger end of a packed text range. */
    public static int d(long range) {
        return Math.max((int) (range >>> 32), (int) range);
    }
    public static long b;
    public static boolean a(long p0, Object p1) {
        return false;
    }
}
