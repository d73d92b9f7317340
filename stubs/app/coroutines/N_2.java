// Stand-in for Jetpack Compose (material3): Icon under its minified name; an icon shows no text
// and draws nothing here.
package app.coroutines;

import androidx.compose.runtime.k_2;

public final class N_2 {
    private N_2() {
    }

    public static void a(Object painter, String contentDescription, Object modifier, long tint, k_2 composer, int changed, int defaults) {
    }
}
