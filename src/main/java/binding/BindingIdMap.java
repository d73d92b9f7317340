package binding;

import android.util.SparseArray;

/**
 * Bindable variable names by BR id, for convertBrIdToString of the in.dortavel.diagno.sensors mapper.
 */
public abstract class BindingIdMap {
    // variable: [0 _all]
    public static final SparseArray<String> names;

    static {
        names = new SparseArray<>(1);
        names.put(0, "_all");
    }
}
