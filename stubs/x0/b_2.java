// Stand-in for Jetpack Compose (runtime.collection): MutableVector's List view under its minified name; x is the
// vector it reads.
package x0;

import java.util.AbstractList;

public final class b_2<T> extends AbstractList<T> {
    public final e_2<T> x;

    public b_2(e_2<T> vector) {
        this.x = vector;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get(int index) {
        if (index < 0 || index >= x.z) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + x.z);
        }
        return (T) x.x[index];
    }

    @Override
    public int size() {
        return x.z;
    }
}
