// Stand-in for Jetpack Compose (ui.graphics): Color helpers under the name the code uses. A packed
// colour holds its ARGB value in the upper 32 bits (the sRGB colour space, id 0, in the lower).
package app.ui.color;

public final class ColorUtils {
    /** Color.Unspecified. */
    public static final long DEFAULT_COLOR = 16L;
    public static final int INIT_FLAG = 0;

    private ColorUtils() {
    }

    public static boolean equalsColor(long a, long b) {
        return a == b;
    }

    public static String toColorString(long packed) {
        if (packed == DEFAULT_COLOR) {
            return "Color.Unspecified";
        }
        int argb = (int) (packed >>> 32);
        return String.format("Color(%d, %d, %d, %d)", argb >>> 16 & 0xff, argb >>> 8 & 0xff, argb & 0xff, argb >>> 24 & 0xff);
    }
}
