// Stand-in for Jetpack Compose (foundation text selection): the selection handle and the cursor handle, under the
// name this app's code gives them. A handle takes its place in the modifier's layout; the Compose stand-in lays out
// and draws nothing, so nothing is recorded.
package n0;

public final class HandleContent {
    private HandleContent() {
    }

    public static void drawHandle(Object modifier, androidx.compose.runtime.k_2 composer, int changed, int defaults) {
    }

    public static void drawCursorHandle(Object provider, Object modifier, long color, androidx.compose.runtime.k_2 composer,
            int changed) {
    }
}
