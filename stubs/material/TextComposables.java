// Stand-in for Jetpack Compose (material3): HorizontalDivider under the word name this app's code
// uses (modifier, thickness in dp, colour, then the composer and its flags). A divider only draws,
// and nothing is drawn here.
package material;

import androidx.compose.runtime.k_2;

public final class TextComposables {
    private TextComposables() {
    }

    public static void Text(Object modifier, float thickness, long color, k_2 composer, int changed, int defaults) {
    }
}
