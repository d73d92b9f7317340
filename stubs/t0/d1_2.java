// Stand-in for Jetpack Compose (material3): Text under its minified name; it records its string.
package t0;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

public final class d1_2 {
    public static void c(Object text, Object modifier, long color, long fontSize, long letterSpacing, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent,
            Object onTextLayout, Object style, k_2 composer, int changed) {
        ((n_2) composer).text(text, modifier);
    }
}
