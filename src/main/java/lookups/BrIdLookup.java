package lookups;

import android.util.SparseArray;

/**
 * Bindable variable names by BR id, for convertBrIdToString of the in.dortavel.diagno.longduration.ui mapper.
 */
public abstract class BrIdLookup {
    // variable: [0 _all, 1 currentLifecycleOwner, 2 currentStatus, 3 groupModel, 4 groupUiModel, 5 iconSrc, 6 label, 7 model, 8 subTitle, 9 testUIModel, 10 testViewModel, 11 title, 12 uiModel, 13 viewModel]
    public static final SparseArray sKeys;

    static {
        sKeys = new SparseArray(14);
        sKeys.put(0, "_all");
        sKeys.put(1, "currentLifecycleOwner");
        sKeys.put(2, "currentStatus");
        sKeys.put(3, "groupModel");
        sKeys.put(4, "groupUiModel");
        sKeys.put(5, "iconSrc");
        sKeys.put(6, "label");
        sKeys.put(7, "model");
        sKeys.put(8, "subTitle");
        sKeys.put(9, "testUIModel");
        sKeys.put(10, "testViewModel");
        sKeys.put(11, "title");
        sKeys.put(12, "uiModel");
        sKeys.put(13, "viewModel");
    }
}
