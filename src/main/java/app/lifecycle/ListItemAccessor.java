/*
 * One-argument function that turns its argument into an int and calls get on the captured list.
 * All three classId cases do the same thing, and the result is always null.
 */
package app.lifecycle;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Reads the item at the given index; the item itself is not returned.
public final class ListItemAccessor extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int classId;
    public final List $items;

    public ListItemAccessor(List list, int classId) {
        super(1);
        this.classId = classId;
        this.$items = list;
    }

    @Override
    public final Object invoke(Object index) {
        switch (this.classId) {
            case 0: {
                // A non-Number argument throws ClassCastException and null throws
                // NullPointerException. An index outside 0 to size minus 1 lets get throw, for
                // example index 3 on a three-item list.
                int intValue = ((Number) index).intValue();
                this.$items.get(intValue);
                break;
            }
            case 1: {
                int intValue = ((Number) index).intValue();
                this.$items.get(intValue);
                break;
            }
            default: {
                int intValue = ((Number) index).intValue();
                this.$items.get(intValue);
                break;
            }
        }
        return null;
    }
}
