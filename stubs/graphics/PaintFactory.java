// Stand-in for Jetpack Compose (ui.graphics): Paint() under the name the code uses.
package graphics;

public final class PaintFactory {
    private PaintFactory() {
    }

    public static DrawPaint createPaint() {
        return new DrawPaint();
    }
}
