// Stand-in for Jetpack Compose (ui.text.MultiParagraph), under the word name this app's code gives
// it. Nothing is laid out by the platform here, so the text stands on one line of fixed height
// whose characters share its width evenly.
package text;

import geometry.TextPosition;

import selection.InclusionRule;

public final class RelativeSmoothQuadTo {
    public final int length;
    public final float width;
    public final float lineHeight;

    public RelativeSmoothQuadTo(int length, float width, float lineHeight) {
        this.length = length;
        this.width = width;
        this.lineHeight = lineHeight;
    }

    private float charWidth() {
        return length == 0 ? 0f : width / length;
    }

    public int lineForOffset(int offset) {
        return 0;
    }

    public int lineForVerticalPosition(float y) {
        return 0;
    }

    public float lineTop(int line) {
        return 0f;
    }

    public float lineBottom(int line) {
        return lineHeight;
    }

    public int lineEnd(int line, boolean visibleEnd) {
        return length;
    }

    public int offsetForPosition(long position) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float w = charWidth();
        if (w == 0f) {
            return 0;
        }
        return Math.max(0, Math.min(length, Math.round(x / w)));
    }

    /** The range of characters whose bounds the rule counts as inside rect; ZERO when none. */
    public long rangeForRect(TextPosition rect, int granularity, InclusionRule rule) {
        float w = charWidth();
        int start = -1;
        int end = -1;
        for (int i = 0; i < length; i++) {
            TextPosition bounds = new TextPosition(i * w, 0f, (i + 1) * w, lineHeight);
            if (rule.includes(bounds, rect)) {
                if (start == -1) {
                    start = i;
                }
                end = i + 1;
            }
        }
        return start == -1 ? SmoothQuadTo.ZERO : TextRanges.of(start, end);
    }
}
