// Stand-in for Jetpack Compose (ui.graphics.Shadow), under the word name this app's code gives it:
// a text shadow's colour, packed offset and blur radius.
package graphics;

public final class TextIndent {
    public final long color;
    public final long offset;
    public final float blurRadius;

    public TextIndent(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
