// Stand-in for Jetpack Compose (foundation.lazy.grid): the content-type function items(list) gives
// each interval, under the name the code uses. Kind 1: every item of the list shares one content
// type, null.
package lists;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexFunction implements Function1<Object, Object> {
    public final List<?> items;
    public final int kind;

    public ListIndexFunction(List<?> items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        items.get(((Number) index).intValue());
        return null;
    }
}
