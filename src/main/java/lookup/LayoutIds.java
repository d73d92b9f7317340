/*
 * Builds a static table, filled once when the class is first loaded, that maps each layout's root
 * tag string to its generated layout resource id. A lookup with a tag not listed below gets null
 * from the map, so every layout the mapper must inflate by tag needs its own entry here.
 */
package lookup;

import in.dortavel.cdp.R;

import java.util.HashMap;

/**
 * Layout ids by root tag ("layout/<name>_0"), for getLayoutId of the in.dortavel.cdp mapper.
 */
public abstract class LayoutIds {
    /**
     * The capacity of 18 matches the 18 entries put below. HashMap rounds it up to a table of 32
     * with a threshold of 24 at the default load factor, so filling it never resizes. The raw map
     * boxes each int id to an Integer.
     */
    public static final HashMap idsByTag = new HashMap<>(18);

    static {
        // Each key is "layout/" plus the layout file name plus "_0". A caller's tag must match it
        // exactly.
        idsByTag.put("layout/activity_base_0", R.layout.activity_base);
        idsByTag.put("layout/activity_device_report_0", R.layout.activity_device_report);
        idsByTag.put("layout/activity_main_0", R.layout.activity_main);
        idsByTag.put("layout/cec_alert_dialog_0", R.layout.cec_alert_dialog);
        idsByTag.put("layout/cec_pdd_status_check_0", R.layout.cec_pdd_status_check);
        idsByTag.put("layout/change_language_dialog_fragment_0", R.layout.change_language_dialog_fragment);
        idsByTag.put("layout/device_report_list_0", R.layout.device_report_list);
        idsByTag.put("layout/diagno_cec_sdk_passcode_0", R.layout.diagno_cec_sdk_passcode);
        idsByTag.put("layout/fragment_no_internet_0", R.layout.fragment_no_internet);
        idsByTag.put("layout/fragment_reset_help_0", R.layout.fragment_reset_help);
        idsByTag.put("layout/fragment_scan_fragment_0", R.layout.fragment_scan_fragment);
        idsByTag.put("layout/fragment_sdk_gaurd_0", R.layout.fragment_sdk_gaurd);
        idsByTag.put("layout/fragment_selvavik_qus_dialog_0", R.layout.fragment_selvavik_qus_dialog);
        idsByTag.put("layout/group_test_header_0", R.layout.group_test_header);
        idsByTag.put("layout/pdd_image_preview_item_0", R.layout.pdd_image_preview_item);
        idsByTag.put("layout/pdd_image_preview_list_0", R.layout.pdd_image_preview_list);
        idsByTag.put("layout/physical_test_header_0", R.layout.physical_test_header);
        idsByTag.put("layout/test_detail_item_0", R.layout.test_detail_item);
    }
}
