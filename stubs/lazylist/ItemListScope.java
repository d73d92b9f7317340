// Stand-in for Jetpack Compose (foundation.lazy LazyListScope), under the word name this app's code
// gives it: a LazyColumn's content adds its item runs to intervals, each with its item count.
package lazylist;

import java.util.ArrayList;
import java.util.List;

public class ItemListScope {
    public final Intervals intervals = new Intervals();

    /** The runs of items, in order. */
    public static final class Intervals {
        public final List<Integer> sizes = new ArrayList<>();
        public final List<ItemInterval> values = new ArrayList<>();

        public void addInterval(int size, ItemInterval value) {
            if (size < 0) {
                throw new IllegalArgumentException("size should be >=0, but was " + size);
            }
            if (size == 0) {
                return;
            }
            sizes.add(size);
            values.add(value);
        }

        public void add(int size, ItemInterval value) {
            addInterval(size, value);
        }

        /** The number of items in all runs. */
        public int getSize() {
            int total = 0;
            for (int size : sizes) {
                total += size;
            }
            return total;
        }
    }
}
