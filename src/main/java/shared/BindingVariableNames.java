package shared;

import android.util.SparseArray;

/**
 * Bindable variable names by BR id, for convertBrIdToString of the in.dortavel.diagno.cam.ui mapper.
 */
public abstract class BindingVariableNames {
    // variable: [0 _all, 1 currentLifecycleOwner, 2 groupModel, 3 groupUiModel, 4 model, 5 subTitle, 6 testUIModel, 7 testViewModel, 8 title, 9 uiModel, 10 viewModel]
    public static final SparseArray brIdToString;

    static {
        brIdToString = new SparseArray(11);
        brIdToString.put(0, "_all");
        brIdToString.put(1, "currentLifecycleOwner");
        brIdToString.put(2, "groupModel");
        brIdToString.put(3, "groupUiModel");
        brIdToString.put(4, "model");
        brIdToString.put(5, "subTitle");
        brIdToString.put(6, "testUIModel");
        brIdToString.put(7, "testViewModel");
        brIdToString.put(8, "title");
        brIdToString.put(9, "uiModel");
        brIdToString.put(10, "viewModel");
    }
}
