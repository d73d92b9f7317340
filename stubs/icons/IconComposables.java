// Stand-in for Jetpack Compose (material3 Icon with a painter), under the word name this app's code gives it:
// the icon takes its place in the modifier's layout, tinted; the Compose stand-in lays out and draws nothing,
// so it records only the icon's name (its content description, else its test tag), to be pressed by.
package icons;

import androidx.compose.ui.graphics.painter.Painter;

public final class IconComposables {
    private IconComposables() {
    }

    public static void icon(Painter painter, String contentDescription, Object modifier, long tint,
            androidx.compose.runtime.k_2 composer, int changed, int defaults) {
        String name = contentDescription != null || !(modifier instanceof androidx.compose.ui.Modifier)
                ? contentDescription : androidx.compose.ui.ModifierKt.tag((androidx.compose.ui.Modifier) modifier);
        ((androidx.compose.runtime.n_2) composer).recordText(name);
    }
}
