package lookup;

import android.util.SparseArray;

/**
 * Bindable variable names by BR id, for convertBrIdToString of the in.dortavel.cdp mapper.
 */
public abstract class BrIdStrings {
    // variable: [0 _all, 1 automaticViewModel, 2 cellIcon, 3 currentLifecycleOwner, 4 currentStatus, 5 dropdownList, 6 groupModel, 7 groupUiModel, 8 groupViewModels, 9 iconSrc, 10 isAutomaticTestEmpty, 11 isStarted, 12 item, 13 label, 14 model, 15 mtBgColor, 16 percentage, 17 progress, 18 remainingTime, 19 selectedDropdownValue, 20 showDropdownSelection, 21 status, 22 subTitle, 23 testUIModel, 24 testViewModel, 25 text, 26 title, 27 touchIcon, 28 uiModel, 29 viewModel]
    public static final SparseArray namesById;

    static {
        namesById = new SparseArray(30);
        namesById.put(0, "_all");
        namesById.put(1, "automaticViewModel");
        namesById.put(2, "cellIcon");
        namesById.put(3, "currentLifecycleOwner");
        namesById.put(4, "currentStatus");
        namesById.put(5, "dropdownList");
        namesById.put(6, "groupModel");
        namesById.put(7, "groupUiModel");
        namesById.put(8, "groupViewModels");
        namesById.put(9, "iconSrc");
        namesById.put(10, "isAutomaticTestEmpty");
        namesById.put(11, "isStarted");
        namesById.put(12, "item");
        namesById.put(13, "label");
        namesById.put(14, "model");
        namesById.put(15, "mtBgColor");
        namesById.put(16, "percentage");
        namesById.put(17, "progress");
        namesById.put(18, "remainingTime");
        namesById.put(19, "selectedDropdownValue");
        namesById.put(20, "showDropdownSelection");
        namesById.put(21, "status");
        namesById.put(22, "subTitle");
        namesById.put(23, "testUIModel");
        namesById.put(24, "testViewModel");
        namesById.put(25, "text");
        namesById.put(26, "title");
        namesById.put(27, "touchIcon");
        namesById.put(28, "uiModel");
        namesById.put(29, "viewModel");
    }
}
