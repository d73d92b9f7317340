// Stand-in for Jetpack Compose, under the word name this app's code uses: Modifier. It is the
// base of the minified H0.r_2 and of androidx.compose.ui.Modifier, which every modifier implements.
package sync.singleflight;

import androidx.compose.ui.Modifier;

public interface ComposeModifier {
    ComposeModifier companion = H0.o_2.a;

    default Modifier then(ComposeModifier other) {
        return ((Modifier) this).then((Modifier) other);
    }
}
