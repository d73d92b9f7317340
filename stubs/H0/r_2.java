// Stand-in for Jetpack Compose (ui): Modifier under its minified name; k is then.
package H0;

import androidx.compose.ui.Modifier;

public interface r_2 extends ui.ModifierChain {
    default Modifier k(Object other) {
        return ((Modifier) this).then((Modifier) other);
    }
}
