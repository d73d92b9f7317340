/*
 * Same kind of id-to-name table as BindableNames, holding only id 0, "_all".
 */
package license;

import android.util.SparseArray;

public abstract class EmptyBindableNames {
    public static final SparseArray keys;

    static {
        SparseArray sparseArray = new SparseArray(1);
        keys = sparseArray;
        sparseArray.put(0, "_all");
    }
}
