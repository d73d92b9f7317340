/*
 * Static table from binding ids 0 to 18 to property names, filled once when the class loads; after
 * _all at id 0, the names follow alphabetical order.
 */
package app.databinding;

import android.util.SparseArray;

public abstract class BindingKeys {
	/**
	 * The initial capacity of 19 equals the number of ids put below.
	 */
	public static final SparseArray keys = new SparseArray<>(19);

	static {
		keys.put(0, "_all");
		keys.put(1, "cellIcon");
		keys.put(2, "currentLifecycleOwner");
		keys.put(3, "dropdownList");
		keys.put(4, "groupModel");
		keys.put(5, "groupUiModel");
		keys.put(6, "isStarted");
		keys.put(7, "model");
		keys.put(8, "mtBgColor");
		keys.put(9, "remainingTime");
		keys.put(10, "selectedDropdownValue");
		keys.put(11, "showDropdownSelection");
		keys.put(12, "subTitle");
		keys.put(13, "testUIModel");
		keys.put(14, "testViewModel");
		keys.put(15, "title");
		keys.put(16, "touchIcon");
		keys.put(17, "uiModel");
		keys.put(18, "viewModel");
	}
}
