// Stand-in for Jetpack Compose (material3): Surface under its minified name; it runs its content.
package app.coroutines;

import androidx.compose.runtime.k_2;
import kotlin.jvm.functions.Function2;

public final class Y0_2 {
    private Y0_2() {
    }

    @SuppressWarnings("unchecked")
    public static void a(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, k_2 composer, int changed, int defaults) {
        ((Function2<Object, Object, Object>) content).invoke(composer, 0);
    }
}
