/*
 * Maps binding ids 0 to 3 to their variable names, filled once when the class loads.
 */
package app.capture.flow;

import android.util.SparseArray;

public abstract class DataBindingKeys {
    public static final SparseArray keys = new SparseArray(4);

    static {
        keys.put(0, "_all");
        keys.put(1, "progress");
        keys.put(2, "title");
        keys.put(3, "viewModel");
    }
}
