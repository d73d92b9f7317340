/*
 * Static lookup from integer ids 0 through 10 to binding property names, filled once when the
 * class loads.
 */
package databinding;

import android.util.SparseArray;

public abstract class BindingNames {
    /**
     * Sized for the eleven entries put below; a lookup of any other id finds no name and returns
     * null.
     */
    public static final SparseArray<String> bindingNames = new SparseArray<>(11);

    static {
        bindingNames.put(0, "_all");
        bindingNames.put(1, "currentLifecycleOwner");
        bindingNames.put(2, "groupModel");
        bindingNames.put(3, "groupUiModel");
        bindingNames.put(4, "model");
        bindingNames.put(5, "subTitle");
        bindingNames.put(6, "testUIModel");
        bindingNames.put(7, "testViewModel");
        bindingNames.put(8, "title");
        bindingNames.put(9, "uiModel");
        bindingNames.put(10, "viewModel");
    }
}
