package graphics;

/**
 * A colour as the screens pass it: the packed value of androidx.compose.ui.graphics.Color (ARGB in
 * the low 32 bits, unspecified as 16), the screens' fixed colours, and the int-colour alpha step
 * that views use.
 */
public final class ColorUtils {
    /** No colour given; callers then take the palette's default. */
    public static final long unspecified = 16L;
    public static final long defaultColor = unspecified;
    /** Light grey behind the QR card's box. */
    public static final long BACKGROUND_COLOR = 0xFFF2F2F2L;
    /** White disc behind the expired icon. */
    public static final long ICON_BACKGROUND = 0xFFFFFFFFL;
    /** Red of the expired icon. */
    public static final long ICON_TINT = 0xFFD32F2FL;

    public final long value;

    public ColorUtils(long value) {
        this.value = value;
    }

    public static boolean equalsColor(long first, long second) {
        return first == second;
    }

    /** color with its alpha replaced by alpha (0 to 255). */
    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorUtils && ((ColorUtils) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Color(" + Long.toHexString(this.value) + ")";
    }
}
