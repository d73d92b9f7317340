// Stand-in for Jetpack Compose (ui.graphics.drawscope): DrawScope under the name the code uses: the size drawn into
// (packed, width's float bits in the upper 32 bits) and its draw context (canvas and transform).
package drawing;

import graphics.LayerCanvas;

public class DrawState {
    public static class Context {
        public final DrawTransform transform = new DrawTransform();
        public final LayerCanvas canvas = new LayerCanvas();

        public LayerCanvas getCanvas() {
            return canvas;
        }
    }

    public long size;
    public final Context drawContext = new Context();

    public long getSize() {
        return size;
    }
}
