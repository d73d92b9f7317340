// Stand-in for Jetpack Compose (foundation.lazy.grid): LazyGridIntervalContent under its minified
// name; a grid's content adds its item runs to c, each with its item count.
package j0;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final Intervals c = new Intervals();

    /** The runs of items, in order. */
    public static final class Intervals {
        public final List<Integer> sizes = new ArrayList<>();
        public final List<f_2> values = new ArrayList<>();

        /** addInterval: a run of size items; an empty run adds nothing. */
        public void b(int size, f_2 value) {
            if (size < 0) {
                throw new IllegalArgumentException("size should be >=0, but was " + size);
            }
            if (size == 0) {
                return;
            }
            sizes.add(size);
            values.add(value);
        }
    }
}
