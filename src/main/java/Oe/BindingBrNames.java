package Oe;

import android.util.SparseArray;

/**
 * Bindable variable names by BR id, for convertBrIdToString of the in.dortavel.diagno.ui.network mapper.
 */
public abstract class BindingBrNames {
    // variable: [0 _all, 1 currentLifecycleOwner, 2 groupModel, 3 groupUiModel, 4 model, 5 subTitle, 6 testUIModel, 7 testViewModel, 8 title, 9 uiModel, 10 viewModel]
    public static final SparseArray<String> names;

    static {
        names = new SparseArray<>(11);
        names.put(0, "_all");
        names.put(1, "currentLifecycleOwner");
        names.put(2, "groupModel");
        names.put(3, "groupUiModel");
        names.put(4, "model");
        names.put(5, "subTitle");
        names.put(6, "testUIModel");
        names.put(7, "testViewModel");
        names.put(8, "title");
        names.put(9, "uiModel");
        names.put(10, "viewModel");
    }
}
