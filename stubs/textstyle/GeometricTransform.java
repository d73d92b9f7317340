// Stand-in for Jetpack Compose (ui.text.style.TextGeometricTransform), under the word name this
// app's code gives it.
package textstyle;

public final class GeometricTransform {
    public final float scaleX;
    public final float skewX;

    public GeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }
}
