// Stand-in for Jetpack Compose (ui.node): the draw scope a painter draws in, under the name the code uses.
package layout;

import drawing.ImageDrawScope;
import geometry.LayoutDir;

public class PainterDrawScope {
    public final ImageDrawScope drawScope = new ImageDrawScope();
    public LayoutDir layoutDirection = LayoutDir.Ltr;

    public LayoutDir getLayoutDirection() {
        return layoutDirection;
    }
}
