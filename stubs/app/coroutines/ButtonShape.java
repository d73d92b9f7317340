// Stand-in for Jetpack Compose (foundation.shape): a RoundedCornerShape under the word name this
// app's code uses; its corners as a percent of the size, or in dp. Shapes only matter to drawing.
package app.coroutines;

public final class ButtonShape {
    public final int percent;
    public final float size;

    public ButtonShape(int percent, float size) {
        this.percent = percent;
        this.size = size;
    }
}
