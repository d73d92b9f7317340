// Stand-in for Jetpack Compose (ui.layout.Layout), under the word name this app's code uses: emits
// a layout node for the content. Nothing is measured or drawn here, so the content simply runs.
package uilayout;

import androidx.compose.runtime.k_2;

import kotlin.jvm.functions.Function2;

public final class ComposeLayoutHost {
    private ComposeLayoutHost() {
    }

    public static void layout(Object modifier, Object content, LayoutPolicy measurePolicy, k_2 composer, int changed) {
        ((Function2) content).invoke(composer, 0);
    }
}
