// Stand-in for Jetpack Compose (ui.unit): TextUnit under the name the code uses. A packed text
// unit holds its type in the upper 32 bits (0 unspecified, 1 sp, 2 em) and its float value's bits
// in the lower 32.
package app.ui.unit;

public class SmoothCubicTo {
    public static final SmoothQuadTo[] TYPES = {new SmoothQuadTo(0L), new SmoothQuadTo(1L << 32), new SmoothQuadTo(2L << 32)};

    public final long value;

    public SmoothCubicTo(long value) {
        this.value = value;
    }

    /** The packed value under its minified name. */
    public long getA() {
        return value;
    }

    public static boolean sameSize(long a, long b) {
        return a == b;
    }

    /** "14.0.sp", "1.5.em", or "Unspecified". */
    public static String toDurationString(long packed) {
        long type = packed >>> 32;
        float amount = Float.intBitsToFloat((int) packed);
        if (type == 1L) {
            return amount + ".sp";
        }
        if (type == 2L) {
            return amount + ".em";
        }
        return "Unspecified";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SmoothCubicTo && ((SmoothCubicTo) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return toDurationString(value);
    }
}
