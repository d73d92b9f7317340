// Stand-in for Jetpack Compose (ui.unit): TextUnit helpers under the name the code uses:
// TextUnit.Unspecified packed (type 0, NaN amount) and equality of packed units.
package unit;

public final class SmoothCubicTo {
    public static final long unspecified = Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;

    private SmoothCubicTo() {
    }

    public static boolean isSame(long a, long b) {
        return a == b;
    }
}
