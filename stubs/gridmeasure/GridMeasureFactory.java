// Stand-in for Jetpack Compose (foundation.lazy.grid's rememberLazyGridMeasurePolicy lambda), under
// the word name this app's code gives it: the grid's measure policy. Nothing is measured, so a
// measure pass places no items.
package gridmeasure;

import kotlin.jvm.functions.Function2;

public final class GridMeasureFactory implements Function2 {
    public final Object state;

    public GridMeasureFactory(Object state, Object contentPadding, Object itemProvider, Object slots,
            Object verticalArrangement, Object horizontalArrangement, Object coroutineScope, Object graphicsContext,
            Object placeholders) {
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object constraints) {
        return null;
    }
}
