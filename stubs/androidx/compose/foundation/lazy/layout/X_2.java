// Stand-in for Jetpack Compose (foundation.lazy.layout): the step of NearestRangeKeyIndexMap's
// constructor under its minified name. For each index of an interval inside first..last it stores
// the item's key (its own, else the default key of the index) in the key-to-index map and in the
// holder's key array, which starts at the holder's size.
package androidx.compose.foundation.lazy.layout;

import androidx.collection.MutableObjectIntMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class X_2 implements Function1<h_2, Unit> {
    private final int first;
    private final int last;
    private final MutableObjectIntMap<Object> map;
    private final app.view.Holder holder;

    public X_2(int first, int last, MutableObjectIntMap<Object> map, app.view.Holder holder) {
        this.first = first;
        this.last = last;
        this.map = map;
        this.holder = holder;
    }

    @Override
    public Unit invoke(h_2 interval) {
        Function1<Integer, Object> keyOf = interval.c.getKey();
        Object[] keys = (Object[]) holder.getExtra();
        int start = Math.max(first, interval.a);
        int end = Math.min(last, interval.a + interval.b - 1);
        for (int i = start; i <= end; i++) {
            Object key = keyOf != null ? keyOf.invoke(i - interval.a) : new DefaultLazyKey(i);
            map.set(key, i);
            keys[i - holder.getSize()] = key;
        }
        return Unit.INSTANCE;
    }

    /** The key of an item that has none of its own (Compose's DefaultLazyKey). */
    public static final class DefaultLazyKey {
        public final int index;

        public DefaultLazyKey(int index) {
            this.index = index;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof DefaultLazyKey && ((DefaultLazyKey) other).index == index;
        }

        @Override
        public int hashCode() {
            return index;
        }
    }
}
