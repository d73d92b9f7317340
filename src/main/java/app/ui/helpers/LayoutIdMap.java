/*
 * Fills a static HashMap, sized 4, with four layout entries, two per putPairs call. Each entry
 * ties a layout resource id to its "layout/..._0" tag string.
 */
package app.ui.helpers;

import app.cec.screens.ParcelListHelper;

import java.util.HashMap;
import in.dortavel.cec.app.R;

public abstract class LayoutIdMap {
    public static final HashMap layoutIds;

    static {
        HashMap hashMap = new HashMap(4);
        layoutIds = hashMap;
        ParcelListHelper.putPairs(R.layout.adapter_item_end_test, hashMap, "layout/adapter_item_end_test_0", R.layout.fragment_preview_common, "layout/fragment_preview_common_0");
        ParcelListHelper.putPairs(R.layout.layout_adapter_item, hashMap, "layout/layout_adapter_item_0", R.layout.layout_verification_card, "layout/layout_verification_card_0");
    }
}
