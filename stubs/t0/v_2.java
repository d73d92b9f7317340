// Stand-in for Jetpack Compose (material3): Checkbox under its minified name. It records a clickable that hands
// onCheckedChange the opposite of checked; nothing is drawn. The boolean after the modifier is not used here.
package t0;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class v_2 {
    @SuppressWarnings("unchecked")
    public static void a(boolean checked, Function1 onCheckedChange, Object modifier, boolean p3, r_2 colors,
            k_2 composer, int changed) {
        n_2 c = (n_2) composer;
        if (onCheckedChange == null) {
            return;
        }
        c.startClickable(() -> {
            onCheckedChange.invoke(!checked);
            return Unit.INSTANCE;
        });
        c.endClickable();
    }
}
