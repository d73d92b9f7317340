// Stand-in for Jetpack Compose (ui.text): TextStyle under the name the code uses; styles are
// plain values, so every style here is the default one.
package app.ui.text;

public final class Handler2 {
    /** The paragraph part of the style (b); its lineHeight (c) is unspecified. */
    public final Paragraph b = new Paragraph();

    /** ParagraphStyle: c is the packed line height (0, unspecified, as SmoothCubicTo packs it). */
    public static final class Paragraph {
        public final long c = 0L;
    }

    @Override
    public String toString() {
        return "TextStyle()";
    }
}
