// Stand-in for Jetpack Compose, under the word name this app's code uses: materializing a
// modifier for a layout node, which leaves it as it is.
package sync.singleflight;

import androidx.compose.runtime.k_2;

public final class ModifierMaterializer {
    public static androidx.compose.ui.Modifier materialize(Object modifier, k_2 composer) {
        return H0.o_2.pass(modifier);
    }

    public static androidx.compose.ui.Modifier c(Object modifier, k_2 composer) {
        return H0.o_2.pass(modifier);
    }
}
