// Stand-in for Jetpack Compose (ui.geometry.Rect), under the word name this app's code gives it: a
// rectangle in float pixels.
package geometry;

public final class TextPosition {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public TextPosition(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The rectangle moved by a packed offset (x high, y low, as float bits). */
    public TextPosition translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return new TextPosition(left + dx, top + dy, right + dx, bottom + dy);
    }
}
