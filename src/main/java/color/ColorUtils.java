package color;

/**
 * The terms-and-conditions card's fixed colours, packed as graphics.ColorUtils packs them (ARGB in
 * the low 32 bits): dark close icon on a white card, so both stay readable.
 */
public final class ColorUtils {
    /** No change flags for the close icon's first draw. */
    public static final int INIT_FLAG = 0;
    /** Near-black tint of the close icon. */
    public static final long TINT = 0xFF212121L;
    /** White behind the card's content. */
    public static final long BACKGROUND = 0xFFFFFFFFL;

    private ColorUtils() {
    }
}
