// Stand-in for Jetpack Compose (the restart lambda of foundation.lazy.grid's LazyGrid), under the
// word name this app's code gives it: composes the grid again with the same arguments.
package grid;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import arrangement.ContentPadding;
import arrangement.HorizontalArrangement;
import arrangement.VerticalArrangement;

import gestures.FlingBehaviour;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import overscroll.OverscrollHandler;

import sync.singleflight.ComposeModifier;

public final class GridRecomposer implements Function2 {
    private final ComposeModifier modifier;
    private final GridState state;
    private final GridSlots slots;
    private final ContentPadding contentPadding;
    private final FlingBehaviour flingBehavior;
    private final boolean userScrollEnabled;
    private final OverscrollHandler overscroll;
    private final VerticalArrangement verticalArrangement;
    private final HorizontalArrangement horizontalArrangement;
    private final Function1 content;
    private final int changed;
    private final int changed1;

    public GridRecomposer(ComposeModifier modifier, GridState state, GridSlots slots, ContentPadding contentPadding,
            FlingBehaviour flingBehavior, boolean userScrollEnabled, OverscrollHandler overscroll,
            VerticalArrangement verticalArrangement, HorizontalArrangement horizontalArrangement, Function1 content,
            int changed, int changed1) {
        this.modifier = modifier;
        this.state = state;
        this.slots = slots;
        this.contentPadding = contentPadding;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscroll = overscroll;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        com.bumptech.glide.f_2.d(modifier, state, slots, contentPadding, flingBehavior, userScrollEnabled, overscroll,
                verticalArrangement, horizontalArrangement, content, (k_2) composer, u_2.E(changed | 1), u_2.E(changed1));
        return Unit.INSTANCE;
    }
}
