// Stand-in for Jetpack Compose, under the word name this app's code uses: Modifier.
package sync.singleflight;

import androidx.compose.ui.Modifier;

public interface ComposeModifier extends Modifier {
    ComposeModifier companion = H0.o_2.a;
}
