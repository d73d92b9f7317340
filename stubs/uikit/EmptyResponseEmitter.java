// Stand-in for Jetpack Compose (foundation.text): the text field decoration's modifier steps under
// the merged word name this app's code uses: the default minimum size of a text field, and chaining
// it onto a modifier. Sizes only matter to layout, which is not done here.
package uikit;

import androidx.compose.runtime.k_2;

public final class EmptyResponseEmitter {
    private EmptyResponseEmitter() {
    }

    /** modifier.then(other) */
    public static androidx.compose.ui.Modifier applyModifier(Object modifier, Object other) {
        return ((androidx.compose.ui.Modifier) modifier).then((androidx.compose.ui.Modifier) other);
    }

    /** The text field's default size modifier: no constraint here. */
    public static androidx.compose.ui.Modifier defaultInsets(k_2 composer) {
        return H0.o_2.a;
    }
}
