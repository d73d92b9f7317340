// Stand-in for Jetpack Compose (material3 Icon with a painter), under the word name this app's code gives it:
// the icon takes its place in the modifier's layout, tinted; the Compose stand-in lays out and draws nothing,
// so nothing is recorded.
package icons;

import androidx.compose.ui.graphics.painter.Painter;

public final class IconComposables {
    private IconComposables() {
    }

    public static void icon(Painter painter, String contentDescription, Object modifier, long tint,
            androidx.compose.runtime.k_2 composer, int changed, int defaults) {
    }
}
