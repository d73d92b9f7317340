// Stand-in for Jetpack Compose (ui.unit): Constraints under its minified name, a packed value (a). Packing used
// here: the maximum width in the upper 32 bits and the maximum height in the lower 32 bits, Integer.MAX_VALUE
// standing for an unbounded side.
package H1;

public final class a_2 {
    public static final int INFINITY = Integer.MAX_VALUE;

    /** packed constraints */
    public long a;

    /** The maximum height. */
    public static int g(long constraints) {
        return (int) constraints;
    }

    /** The maximum width. */
    public static int h(long constraints) {
        return (int) (constraints >>> 32);
    }

    /** Whether the width is bounded. */
    public static boolean d(long constraints) {
        return h(constraints) != INFINITY;
    }

    /** Whether the height is bounded. */
    public static boolean c(long constraints) {
        return g(constraints) != INFINITY;
    }

    /** Whether anything laid out under these constraints has no area (a maximum side of 0). */
    public static boolean k(long constraints) {
        return h(constraints) == 0 || g(constraints) == 0;
    }
}
