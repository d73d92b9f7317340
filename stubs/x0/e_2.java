// Stand-in for Jetpack Compose (runtime.collection): MutableVector under its minified name, a growable array
// (x holds the items, z the count).
package x0;

import java.util.Arrays;

public final class e_2<T> {
    public Object[] x;
    public int z;

    public e_2(T[] content) {
        this.x = content;
    }

    /** Adds item at the end. */
    public void d(T item) {
        if (z == x.length) {
            x = Arrays.copyOf(x, Math.max(16, x.length * 2));
        }
        x[z++] = item;
    }
}
