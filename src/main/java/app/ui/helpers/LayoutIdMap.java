package app.ui.helpers;

import app.cec.screens.ParcelListHelper;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap layoutIds;

    static {
        // Each putPairs call adds two id-and-tag entries, four in all.
        HashMap hashMap = new HashMap(4);
        layoutIds = hashMap;
        ParcelListHelper.putPairs(2131558441, hashMap, "layout/adapter_item_end_test_0", 2131558571, "layout/fragment_preview_common_0");
        ParcelListHelper.putPairs(2131558604, hashMap, "layout/layout_adapter_item_0", 2131558609, "layout/layout_verification_card_0");
    }
}
