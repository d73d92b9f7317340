/*
 * Fills a static id-to-name lookup once, at class initialization, with ids 0 to 10; the capacity
 * of 11 matches that count.
 */
package app.dialer;

import android.util.SparseArray;

// Data-binding variable ids and their names.
public abstract class DataBindingVariables {

    public static final SparseArray<String> variableNames = new SparseArray<String>(11);

    static {
        // Id 0 is reserved for the "_all" entry; the named variables follow in alphabetical order.
        variableNames.put(0, "_all");
        variableNames.put(1, "currentLifecycleOwner");
        variableNames.put(2, "groupModel");
        variableNames.put(3, "groupUiModel");
        variableNames.put(4, "model");
        variableNames.put(5, "subTitle");
        variableNames.put(6, "testUIModel");
        variableNames.put(7, "testViewModel");
        variableNames.put(8, "title");
        variableNames.put(9, "uiModel");
        variableNames.put(10, "viewModel");
    }
}
