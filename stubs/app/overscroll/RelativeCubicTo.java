// Stand-in for Jetpack Compose (foundation's EdgeEffectCompat, its API 31 part), under the name this app's code
// gives it: a stretch edge effect and how far it is stretched, handed on to the platform's EdgeEffect.
package app.overscroll;

import android.content.Context;
import android.widget.EdgeEffect;

public final class RelativeCubicTo {
    private RelativeCubicTo() {
    }

    public static EdgeEffect create(Context context) {
        return new EdgeEffect(context, null);
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }
}
