/*
 * Builds, once at class load, a fixed table from small integer ids to binding variable names;
 * keys.get(12), for example, gives "item". The ids run without gaps from 0 to 27.
 */
package app.binding2;

import android.util.SparseArray;

public abstract class DataBindingKeys {
    /**
     * Filled only in the static block below; an id outside 0 to 27 gives null from get.
     */
    public static final SparseArray keys;

    static {
        // Capacity 28 matches the 28 entries put below, so the array does not need to grow.
        SparseArray sparseArray = new SparseArray(28);
        keys = sparseArray;
        sparseArray.put(0, "_all");
        sparseArray.put(1, "automaticViewModel");
        sparseArray.put(2, "cellIcon");
        sparseArray.put(3, "currentLifecycleOwner");
        sparseArray.put(4, "currentStatus");
        sparseArray.put(5, "dropdownList");
        sparseArray.put(6, "groupModel");
        sparseArray.put(7, "groupUiModel");
        sparseArray.put(8, "groupViewModels");
        sparseArray.put(9, "iconSrc");
        sparseArray.put(10, "isAutomaticTestEmpty");
        sparseArray.put(11, "isStarted");
        sparseArray.put(12, "item");
        sparseArray.put(13, "label");
        sparseArray.put(14, "model");
        sparseArray.put(15, "mtBgColor");
        sparseArray.put(16, "percentage");
        sparseArray.put(17, "progress");
        sparseArray.put(18, "remainingTime");
        sparseArray.put(19, "selectedDropdownValue");
        sparseArray.put(20, "showDropdownSelection");
        sparseArray.put(21, "subTitle");
        sparseArray.put(22, "testUIModel");
        sparseArray.put(23, "testViewModel");
        sparseArray.put(24, "title");
        sparseArray.put(25, "touchIcon");
        sparseArray.put(26, "uiModel");
        sparseArray.put(27, "viewModel");
    }
}
