// Stand-in for Jetpack Compose (material3): Text with its styling parameters, under the word name
// this app's code uses. The text is recorded on the composition (pressable when the modifier is
// clickable); styling does nothing here.
package app.coroutines;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

public final class TextHelper {
    private TextHelper() {
    }

    public static void b(String text, Object modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            long lineHeight, int textAlign, boolean softWrap, int maxLines, int minLines, Object style, k_2 composer,
            int changed, int defaults) {
        ((n_2) composer).text(text, modifier);
    }
}
