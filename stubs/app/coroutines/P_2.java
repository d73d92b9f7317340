// Stand-in for Jetpack Compose: material3's MaterialTheme under its minified name. Nothing is drawn
// or styled here, so the content simply runs.
package app.coroutines;

import androidx.compose.runtime.k_2;

import kotlin.jvm.functions.Function2;

public class P_2 {
    @SuppressWarnings("unchecked")
    public static void a(Object colorScheme, Object shapes, Object typography, Object content, k_2 composer, int changed) {
        ((Function2<Object, Object, Object>) content).invoke(composer, 0);
    }
}
