// Stand-in for Jetpack Compose (ui.graphics.painter.Painter) as the drawable painter extends it:
// the hooks a painter gives for alpha, colour filter, layout direction, its size and its draw.
package app.painter;

public abstract class Painter {
    public abstract boolean applyAlpha(float alpha);

    public abstract boolean applyColorFilter(graphics.ColorFilterWrapper colorFilter);

    public void onLayoutDirectionChanged(geometry.LayoutDir layoutDirection) {
    }

    public abstract long getIntrinsicSize();

    public abstract void onDraw(node.DrawScope drawScope);
}
