package bindingids;

import android.util.SparseArray;

/**
 * Bindable variable names by BR id, for convertBrIdToString of the in.dortavel.diagno.capture.ui mapper.
 */
public abstract class BR {
    // variable: [0 _all, 1 currentLifecycleOwner, 2 groupModel, 3 groupUiModel, 4 model, 5 status, 6 subTitle, 7 testUIModel, 8 testViewModel, 9 text, 10 title, 11 uiModel, 12 viewModel]
    public static final SparseArray brKeys;

    static {
        brKeys = new SparseArray(13);
        brKeys.put(0, "_all");
        brKeys.put(1, "currentLifecycleOwner");
        brKeys.put(2, "groupModel");
        brKeys.put(3, "groupUiModel");
        brKeys.put(4, "model");
        brKeys.put(5, "status");
        brKeys.put(6, "subTitle");
        brKeys.put(7, "testUIModel");
        brKeys.put(8, "testViewModel");
        brKeys.put(9, "text");
        brKeys.put(10, "title");
        brKeys.put(11, "uiModel");
        brKeys.put(12, "viewModel");
    }
}
