// Stand-in for Jetpack Compose (ui.platform.ViewConfiguration), under the word name this app's code
// gives it: the touch slop, taken from Android's ViewConfiguration.
package platform;

import android.content.Context;

public class ViewConfig {
    private final float touchSlop;

    public ViewConfig(Context context) {
        this.touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public float slop() {
        return touchSlop;
    }
}
