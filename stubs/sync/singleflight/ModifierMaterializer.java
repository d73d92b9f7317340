// Stand-in for Jetpack Compose, under the word name this app's code uses: materializing a
// modifier for a layout node, which leaves it as it is.
package sync.singleflight;

import androidx.compose.runtime.Composer;

public final class ModifierMaterializer {
    public static H0.r_2 materialize(Object modifier, Composer composer) {
        return H0.o_2.pass(modifier);
    }

    public static H0.r_2 c(Object modifier, Composer composer) {
        return H0.o_2.pass(modifier);
    }
}
