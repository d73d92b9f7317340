// Stand-in for Jetpack Compose (ui.node): invalidateDraw for an interaction state, under the name
// the code uses; it runs the state's redraw.
package notifier;

import overscroll.OverscrollState;

public final class OverscrollNotifier {
    private OverscrollNotifier() {
    }

    public static void update(OverscrollState state) {
        if (state.onChanged != null) {
            state.onChanged.run();
        }
    }
}
