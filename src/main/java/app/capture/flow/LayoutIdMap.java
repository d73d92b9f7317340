package app.capture.flow;

import app.cec.screens.ParcelListHelper;

import java.util.HashMap;

public abstract class LayoutIdMap {
    /**
     * Sized 6 for the six entries that the three putPair calls add below.
     */
    public static final HashMap layouts = new HashMap(6);

    static {
        ParcelListHelper.putPair(2131558560, layouts, "layout/fragment_help_steps_0", 2131558573, "layout/fragment_qr_code_0");
        ParcelListHelper.putPair(2131558577, layouts, "layout/fragment_result_list_0", 2131558606, "layout/layout_choser_0");
        ParcelListHelper.putPair(2131558682, layouts, "layout/progress_item_0", 2131558683, "layout/progress_view_0");
    }
}
