// Stand-in for Jetpack Compose (foundation's GlowEdgeEffectCompat), under the name this app's code gives it: the
// glow edge effect used below API 31, the platform's EdgeEffect as it is.
package app.overscroll;

import android.content.Context;
import android.widget.EdgeEffect;

public class LegacyEdgeEffect extends EdgeEffect {
    public LegacyEdgeEffect(Context context) {
        super(context);
    }
}
