// Stand-in for Jetpack Compose (ui): Modifier under its minified name; k is then.
package H0;

import androidx.compose.ui.Modifier;

public interface r_2 extends Modifier {
    default r_2 k(Object other) {
        Modifier next = then((Modifier) other);
        return next instanceof r_2 ? (r_2) next : this;
    }
}
