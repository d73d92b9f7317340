// Stand-in for Jetpack Compose (ui.graphics): Canvas under the name the code uses. Nothing is drawn; it counts its saved
// layers so that saves and restores can be seen to balance.
package graphics;

public class LayerCanvas {
    public int saveCount;

    public void saveLayer(Object bounds, DrawPaint paint) {
        saveCount++;
    }

    public void restore() {
        saveCount--;
    }
}
