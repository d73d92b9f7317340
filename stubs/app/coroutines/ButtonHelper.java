// Stand-in for Jetpack Compose (material3): Button under the word name this app's code uses. Its
// content is composed in a row scope; what it shows is pressed with onClick when enabled.
package app.coroutines;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ButtonHelper {
    private static final RowScope ROW = new RowScope() {
        @Override
        public Modifier weight(Modifier modifier, float weight, boolean fill) {
            return modifier;
        }
    };

    private ButtonHelper() {
    }

    /** Button(onClick, modifier, enabled, shape, colors, ..., content); bit 4 of defaults: enabled by default. */
    @SuppressWarnings("unchecked")
    public static void a(Function0 onClick, Object modifier, boolean enabled, Object elevation, Object colors, Object shape,
            Object contentPadding, Object interactionSource, Function3 content, k_2 composer, int changed, int defaults) {
        n_2 impl = (n_2) composer;
        boolean clickable = (defaults & 4) != 0 || enabled;
        if (clickable) {
            impl.startClickable((Function0<Unit>) onClick);
        }
        content.invoke(ROW, composer, 6);
        if (clickable) {
            impl.endClickable();
        }
    }
}
