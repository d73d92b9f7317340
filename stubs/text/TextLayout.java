// Stand-in for Jetpack Compose (ui.text.TextLayoutResult), under the word name this app's code
// gives it: the paragraphs of a laid-out text, all left to right on one line (see
// RelativeSmoothQuadTo).
package text;

public final class TextLayout {
    public final RelativeSmoothQuadTo multiParagraph;

    public TextLayout(RelativeSmoothQuadTo multiParagraph) {
        this.multiParagraph = multiParagraph;
    }

    public int lineStart(int line) {
        return 0;
    }

    /** ResolvedTextDirection: 0 is left to right. */
    public int bidiRunDirection(int offset) {
        return 0;
    }

    public int paragraphDirection(int offset) {
        return 0;
    }
}
