/*
 * Builds a map, when the class loads, from layout keys of the form "layout/<name>_0" to their
 * layout resource ids, covering the fifteen layouts listed in the comment above the field. Each
 * putPair call is given two id and key pairs, so seven calls cover fourteen layouts. The fifteenth
 * is put directly because it has no partner. Code that holds only the key string can look up the
 * resource id here.
 */
package app.binding;

import app.cec.screens.ParcelListHelper;

import java.util.HashMap;
import in.dortavel.cec.app.R;

public abstract class LayoutIds {
    // layout: [2131558450 layout.csh_alert_dialog, 2131558451 layout.csh_automatic_adapter_results_item, 2131558452 layout.csh_automatic_adapter_test_item, 2131558453 layout.csh_automatic_group_fragment, 2131558484 layout.csh_fragment_fold_alert, 2131558485 layout.csh_fragment_group_test, 2131558497 layout.csh_header_layout, 2131558500 layout.csh_inline_alert_dialog, 2131558501 layout.csh_inline_help, 2131558510 layout.csh_num_layout, 2131558511 layout.csh_num_qc_layout, 2131558520 layout.csh_test_list_item_body_layout, 2131558521 layout.csh_test_list_item_bottom_layout, 2131558522 layout.csh_test_list_item_layout, 2131558523 layout.csh_test_list_item_top_layout]
    public static final HashMap layoutIds;

    static {
        // The capacity of 15 matches the number of layouts registered below.
        final HashMap hashMap = new HashMap(15);
        layoutIds = hashMap;
        ParcelListHelper.putPair(R.layout.csh_alert_dialog, hashMap, "layout/csh_alert_dialog_0", R.layout.csh_automatic_adapter_results_item, "layout/csh_automatic_adapter_results_item_0");
        ParcelListHelper.putPair(R.layout.csh_automatic_adapter_test_item, hashMap, "layout/csh_automatic_adapter_test_item_0", R.layout.csh_automatic_group_fragment, "layout/csh_automatic_group_fragment_0");
        ParcelListHelper.putPair(R.layout.csh_fragment_fold_alert, hashMap, "layout/csh_fragment_fold_alert_0", R.layout.csh_fragment_group_test, "layout/csh_fragment_group_test_0");
        ParcelListHelper.putPair(R.layout.csh_header_layout, hashMap, "layout/csh_header_layout_0", R.layout.csh_inline_alert_dialog, "layout/csh_inline_alert_dialog_0");
        ParcelListHelper.putPair(R.layout.csh_inline_help, hashMap, "layout/csh_inline_help_0", R.layout.csh_num_layout, "layout/csh_num_layout_0");
        ParcelListHelper.putPair(R.layout.csh_num_qc_layout, hashMap, "layout/csh_num_qc_layout_0", R.layout.csh_test_list_item_body_layout, "layout/csh_test_list_item_body_layout_0");
        ParcelListHelper.putPair(R.layout.csh_test_list_item_bottom_layout, hashMap, "layout/csh_test_list_item_bottom_layout_0", R.layout.csh_test_list_item_layout, "layout/csh_test_list_item_layout_0");
        // The odd fifteenth layout is put with the key first and the resource id as the value.
        hashMap.put("layout/csh_test_list_item_top_layout_0", R.layout.csh_test_list_item_top_layout);
    }
}
