// Stand-in for Jetpack Compose (material3): TopAppBar under the name the code uses: it shows its title (and its
// navigation icon and actions, when given) in order; colours and insets are plain values.
package material;

import androidx.compose.runtime.k_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DefectClickHandler {
    private DefectClickHandler() {
    }

    @SuppressWarnings("unchecked")
    public static void ProvideTextStyle(Object title, Object modifier, Object navigationIcon, Object actions, float expandedHeight,
            Object windowInsets, TextColorSet colors, k_2 composer, int changed) {
        ((Function2<Object, Object, Object>) title).invoke(composer, 0);
        if (navigationIcon != null) {
            ((Function2<Object, Object, Object>) navigationIcon).invoke(composer, 0);
        }
        if (actions != null) {
            ((Function3<Object, Object, Object, Object>) actions).invoke(null, composer, 0);
        }
    }
}
