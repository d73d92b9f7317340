package wf;

import android.util.SparseArray;

/**
 * Bindable variable names by BR id, for convertBrIdToString of the in.dortavel.udid_core mapper.
 */
public abstract class UdidCoreBrIds {
    // variable: [0 _all]
    public static final SparseArray idToName;

    static {
        idToName = new SparseArray(1);
        idToName.put(0, "_all");
    }
}
