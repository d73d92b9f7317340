// Stand-in for Jetpack Compose (ui.text.TextRange(start, end)), under the word name this app's code
// gives it.
package text;

public final class TextRanges {
    private TextRanges() {
    }

    public static long of(int start, int end) {
        return (long) start << 32 | end & 0xffffffffL;
    }
}
