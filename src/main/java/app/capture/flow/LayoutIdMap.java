/*
 * Fills a static map, sized for six entries, at class load by passing it with six layout resource
 * ids and their "layout/<name>_0" tags to three ParcelListHelper.putPair calls, each call taking
 * two id and tag pairs.
 */
package app.capture.flow;

import app.cec.screens.ParcelListHelper;

import java.util.HashMap;
import in.dortavel.cec.app.R;

public abstract class LayoutIdMap {
    public static final HashMap layouts = new HashMap(6);

    static {
        ParcelListHelper.putPair(R.layout.fragment_help_steps, layouts, "layout/fragment_help_steps_0", R.layout.fragment_qr_code, "layout/fragment_qr_code_0");
        ParcelListHelper.putPair(R.layout.fragment_result_list, layouts, "layout/fragment_result_list_0", R.layout.layout_choser, "layout/layout_choser_0");
        ParcelListHelper.putPair(R.layout.progress_item, layouts, "layout/progress_item_0", R.layout.progress_view, "layout/progress_view_0");
    }
}
