/*
 * ArrayList-backed list that spread fills from arrays, collections, iterables or iterators,
 * keeping each source's element order.
 */
package flags;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class SpreadList {

    public final ArrayList<Object> items;

    public SpreadList(int capacity) {
        this.items = new ArrayList<Object>(capacity);
    }

    /**
     * Null adds nothing. For example, spreading {a, b} and then the list [c] leaves [a, b, c].
     * Collection is tested before Iterable, so addAll handles it in one call.
     */
    public void spread(Object value) {
        if (value == null) return;
        // Only reference arrays match, so a primitive array such as int[] reaches the exception
        // below.
        if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            if (array.length > 0) {
                // Capacity grows once for the whole array before its elements are added.
                items.ensureCapacity(items.size() + array.length);
                Collections.addAll(items, array);
            }
        } else if (value instanceof Collection) {
            items.addAll((Collection<?>) value);
        } else if (value instanceof Iterable) {
            for (Object item : ((Iterable<?>) value)) {
                items.add(item);
            }
        } else if (value instanceof Iterator) {
            final Iterator<?> iter = (Iterator<?>) value;
            while (iter.hasNext()) {
                items.add(iter.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + value.getClass());
        }
    }

    /**
     * Both branches start items as an empty list, and flag is not read.
     */
    public SpreadList(int kind, boolean flag) {
        switch (kind) {
            case 2:
                this.items = new ArrayList<>();
                return;
            default:
                this.items = new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                return;
        }
    }
}
