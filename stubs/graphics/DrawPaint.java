// Stand-in for Jetpack Compose (ui.graphics): Paint under the name the code uses; it keeps its alpha and colour filter.
package graphics;

public class DrawPaint {
    public float alpha = 1.0f;
    public TintFilter colorFilter;

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setColorFilter(TintFilter colorFilter) {
        this.colorFilter = colorFilter;
    }
}
