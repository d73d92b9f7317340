// Stand-in for Jetpack Compose (ui.geometry Rect) under the word name this app's code gives it: the
// same rectangle as N0.c_2, which the canvas stand-ins take for a layer's bounds.
package bounds;

public class RectBounds extends N0.c_2 {
    public RectBounds(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
