/*
 * Builds a static one-entry SparseArray that maps key 0 to the string "_all".
 */
package app.ui.helpers;

import android.util.SparseArray;

public abstract class BindingKeys {
    public static final SparseArray keys;

    static {
        SparseArray sparseArray = new SparseArray(1);
        keys = sparseArray;
        sparseArray.put(0, "_all");
    }
}
