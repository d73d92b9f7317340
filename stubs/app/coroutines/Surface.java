// Stand-in for Jetpack Compose (material3): Scaffold under the word name this app's code uses. The
// top bar is composed, then the content with the padding the bars leave (none here: nothing is
// laid out).
package app.coroutines;

import androidx.compose.runtime.k_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Surface {
    private Surface() {
    }

    public static void render(Object modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost,
            Function2 floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor,
            Object contentWindowInsets, Function3 content, k_2 composer, int changed) {
        if (topBar != null) {
            topBar.invoke(composer, 0);
        }
        if (bottomBar != null) {
            bottomBar.invoke(composer, 0);
        }
        content.invoke(new g0.K_2(0f, 0f, 0f, 0f), composer, 0);
    }
}
