/*
 * Holds a static table, filled once when the class loads, that maps each of five root tags to a
 * capture layout resource id; looking up any other tag gives null.
 */
package bindingids;

import in.dortavel.diagno.capture.ui.R;

import java.util.HashMap;

/**
 * Layout ids by root tag ("layout/<name>_0"), for getLayoutId of the in.dortavel.diagno.capture.ui mapper.
 */
public abstract class LayoutIds {
    /**
     * Initial capacity 5 gives a table of 8 with a resize threshold of 6, so the five puts below
     * never resize it.
     */
    public static final HashMap layoutIds = new HashMap<>(5);

    static {
        layoutIds.put("layout/csh_capture_end_view_0", R.layout.csh_capture_end_view);
        layoutIds.put("layout/csh_capture_help_item_layout_0", R.layout.csh_capture_help_item_layout);
        layoutIds.put("layout/csh_capture_view_0", R.layout.csh_capture_view);
        layoutIds.put("layout/csh_fragment_pdd_wait_0", R.layout.csh_fragment_pdd_wait);
        layoutIds.put("layout/csh_help_popup_dialog_0", R.layout.csh_help_popup_dialog);
    }
}
