/*
 * Keeps a one-entry SparseArray that maps binding id 0 to the name "_all".
 */
package app.prefetch;

import android.util.SparseArray;

public abstract class DataBindingIds {
    public static final SparseArray<String> bindingIds = new SparseArray<>(1);

    static {
        bindingIds.put(0, "_all");
    }
}
