// Stand-in for Jetpack Compose (ui.graphics.CanvasHolder), under the word name this app's code
// gives it: holds the canvas a draw goes to.
package graphics;

public class CanvasHolder {
    private final Canvas canvas;

    public CanvasHolder(Canvas canvas) {
        this.canvas = canvas;
    }

    public Canvas getCanvas() {
        return canvas;
    }
}
