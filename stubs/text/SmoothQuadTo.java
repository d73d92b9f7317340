// Stand-in for Jetpack Compose (ui.text.TextRange), under the word name this app's code gives it:
// a range packed as start in the high and end in the low 32 bits.
package text;

public final class SmoothQuadTo {
    public static final long ZERO = 0L;

    private SmoothQuadTo() {
    }

    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) (range & 0xffffffffL);
    }
}
