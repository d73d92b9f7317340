/*
 * Maps small integer ids to binding variable names in a table filled once when the class loads. Id
 * 0 is "_all", and ids 1 to 10 follow the names in alphabetical order.
 */
package app.binding;

import android.util.SparseArray;

public abstract class BindingVariables {
    // variable: [0 _all, 1 currentLifecycleOwner, 2 groupModel, 3 groupUiModel, 4 model, 5 subTitle, 6 testUIModel, 7 testViewModel, 8 title, 9 uiModel, 10 viewModel]
    public static final SparseArray variableNames;

    static {
        // The capacity of 11 matches the eleven entries put below.
        SparseArray sparseArray = new SparseArray(11);
        variableNames = sparseArray;
        sparseArray.put(0, "_all");
        sparseArray.put(1, "currentLifecycleOwner");
        sparseArray.put(2, "groupModel");
        sparseArray.put(3, "groupUiModel");
        sparseArray.put(4, "model");
        sparseArray.put(5, "subTitle");
        sparseArray.put(6, "testUIModel");
        sparseArray.put(7, "testViewModel");
        sparseArray.put(8, "title");
        sparseArray.put(9, "uiModel");
        sparseArray.put(10, "viewModel");
    }
}
