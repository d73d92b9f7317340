// Stand-in for Jetpack Compose (ui.graphics.drawscope): DrawTransform under the name the code uses. Only the inset is
// kept: updateSize moves the drawing bounds in by the given amounts (negative amounts undo it); nothing is drawn.
package drawing;

public class DrawTransform {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public void updateSize(float left, float top, float right, float bottom) {
        this.left += left;
        this.top += top;
        this.right += right;
        this.bottom += bottom;
    }
}
