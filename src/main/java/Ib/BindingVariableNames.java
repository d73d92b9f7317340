package Ib;

import android.util.SparseArray;

/**
 * Bindable variable names by BR id, for convertBrIdToString of the in.dortavel.cec.app mapper.
 */
public abstract class BindingVariableNames {
    // variable: [0 _all, 1 automaticViewModel, 2 cellIcon, 3 currentLifecycleOwner, 4 currentStatus, 5 dropdownList, 6 groupModel, 7 groupUiModel, 8 groupViewModels, 9 iconSrc, 10 isAutomaticTestEmpty, 11 isStarted, 12 item, 13 label, 14 model, 15 mtBgColor, 16 percentage, 17 progress, 18 remainingTime, 19 selectedDropdownValue, 20 showDropdownSelection, 21 status, 22 subTitle, 23 testUIModel, 24 testViewModel, 25 text, 26 title, 27 touchIcon, 28 uiModel, 29 viewModel]
    public static final SparseArray keys;

    static {
        keys = new SparseArray(30);
        keys.put(0, "_all");
        keys.put(1, "automaticViewModel");
        keys.put(2, "cellIcon");
        keys.put(3, "currentLifecycleOwner");
        keys.put(4, "currentStatus");
        keys.put(5, "dropdownList");
        keys.put(6, "groupModel");
        keys.put(7, "groupUiModel");
        keys.put(8, "groupViewModels");
        keys.put(9, "iconSrc");
        keys.put(10, "isAutomaticTestEmpty");
        keys.put(11, "isStarted");
        keys.put(12, "item");
        keys.put(13, "label");
        keys.put(14, "model");
        keys.put(15, "mtBgColor");
        keys.put(16, "percentage");
        keys.put(17, "progress");
        keys.put(18, "remainingTime");
        keys.put(19, "selectedDropdownValue");
        keys.put(20, "showDropdownSelection");
        keys.put(21, "status");
        keys.put(22, "subTitle");
        keys.put(23, "testUIModel");
        keys.put(24, "testViewModel");
        keys.put(25, "text");
        keys.put(26, "title");
        keys.put(27, "touchIcon");
        keys.put(28, "uiModel");
        keys.put(29, "viewModel");
    }
}
