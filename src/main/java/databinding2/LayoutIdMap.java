/*
 * Static map from R.layout resource ids to tag strings, filled once when the class loads. Each tag
 * is "layout/", then the layout name, then "_0".
 */
package databinding2;

import app.cec.screens.ParcelListHelper;

import in.dortavel.diagno.diagno.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
    /**
     * The capacity of 14 matches the fourteen layout ids passed below, two per call.
     */
    public static final HashMap layoutIds = new HashMap(14);

    static {
        // Each call takes its arguments as: first id, the map, first tag, second id, second tag. A
        // new layout needs both its id and its tag in those positions.
        ParcelListHelper.put(R.layout.csh_activity_diagno, layoutIds, "layout/csh_activity_diagno_0", R.layout.csh_emp_code_fragment, "layout/csh_emp_code_fragment_0");
        ParcelListHelper.put(R.layout.csh_fragment_automatic, layoutIds, "layout/csh_fragment_automatic_0", R.layout.csh_fragment_diagno, "layout/csh_fragment_diagno_0");
        ParcelListHelper.put(R.layout.csh_group_preview_fragment, layoutIds, "layout/csh_group_preview_fragment_0", R.layout.csh_group_preview_itme, "layout/csh_group_preview_itme_0");
        ParcelListHelper.put(R.layout.csh_group_summary_fragment, layoutIds, "layout/csh_group_summary_fragment_0", R.layout.csh_group_summary_itme, "layout/csh_group_summary_itme_0");
        ParcelListHelper.put(R.layout.csh_hardware_fragment, layoutIds, "layout/csh_hardware_fragment_0", R.layout.csh_hardware_item, "layout/csh_hardware_item_0");
        ParcelListHelper.put(R.layout.csh_labeled_progress_view, layoutIds, "layout/csh_labeled_progress_view_0", R.layout.csh_permission_fragment, "layout/csh_permission_fragment_0");
        ParcelListHelper.put(R.layout.csh_permission_item, layoutIds, "layout/csh_permission_item_0", R.layout.csh_toolbar, "layout/csh_toolbar_0");
    }
}
