// Stand-in for Jetpack Compose (material.ripple): StateLayer under its minified name. It keeps the
// hover, focus and drag interactions in progress; nothing is drawn.
package R0;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public class a_2 {
    public final boolean bounded;
    public final Function0 alpha;
    public final List<Object> interactions = new ArrayList<>();

    public a_2(boolean bounded, Function0 alpha) {
        this.bounded = bounded;
        this.alpha = alpha;
    }

    /** handleInteraction: an Exit, Unfocus or Stop ends the interaction it carries. */
    public void d(e0.h_2 interaction, CoroutineScope scope) {
        if (interaction instanceof e0.g_2) {
            interactions.remove(((e0.g_2) interaction).a);
        } else if (interaction instanceof e0.e_2) {
            interactions.remove(((e0.e_2) interaction).a);
        } else {
            interactions.add(interaction);
        }
    }
}
