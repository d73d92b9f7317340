// Stand-in for Jetpack Compose (foundation.lazy.grid.LazyGridState), under the word name this
// app's code gives it: the modifiers and holders a lazy grid reads. Nothing is measured, so the
// modifiers are plain.
package grid;

import sync.singleflight.ComposeModifier;

public class GridState {
    public final ComposeModifier remeasurementModifier = H0.o_2.a;
    public final ComposeModifier awaitLayoutModifier = H0.o_2.a;
    public final ItemAnimator itemAnimator = new ItemAnimator();
    public final Object beyondBoundsInfo = new Object();
    public final Object interactionSource = new Object();
    public final Object prefetchState = new Object();

    /** The grid's item animator: its modifier. */
    public static final class ItemAnimator {
        public final ComposeModifier modifier = H0.o_2.a;
    }
}
