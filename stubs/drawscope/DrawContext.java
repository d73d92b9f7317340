// Stand-in for Jetpack Compose (ui.graphics.drawscope.DrawContext), under the word name this app's
// code gives it: the canvas a draw goes to and the packed size of the area.
package drawscope;

public class DrawContext {
    public final graphics.CanvasHolder canvasHolder;
    private final long size;

    public DrawContext(graphics.CanvasHolder canvasHolder, long size) {
        this.canvasHolder = canvasHolder;
        this.size = size;
    }

    public long getSize() {
        return size;
    }
}
