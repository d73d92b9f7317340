// Stand-in for Jetpack Compose (material3): RadioButton under its minified name. It shows no text,
// so nothing is recorded; pressing it is up to the row around it.
package app.coroutines;

import androidx.compose.runtime.k_2;
import kotlin.jvm.functions.Function0;

public final class B0_2 {
    private B0_2() {
    }

    public static void a(boolean selected, Function0<?> onClick, Object modifier, boolean enabled, Object colors,
            k_2 composer, int changed) {
    }
}
