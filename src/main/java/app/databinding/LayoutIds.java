package app.databinding;

import maps.MapHelper;

import java.util.HashMap;

public abstract class LayoutIds {

	/**
	 * Maps a layout key to its resource id. The 13 entries come from six paired calls adding two
	 * each, plus one single put.
	 */
	public static final HashMap layoutIds = new HashMap<>(13);

	// Each call stores two layout keys with their resource ids
	static {
		MapHelper.putPair(2131558467, layoutIds, "layout/csh_box_end_popup_dialog_0", 2131558468, "layout/csh_box_help_item_layout_0");
		MapHelper.putPair(2131558473, layoutIds, "layout/csh_display_view_0", 2131558477, "layout/csh_fragment_blink_dialog_0");
		MapHelper.putPair(2131558478, layoutIds, "layout/csh_fragment_box_multitouch_0", 2131558479, "layout/csh_fragment_box_qr_0");
		MapHelper.putPair(2131558480, layoutIds, "layout/csh_fragment_copy_screen_0", 2131558482, "layout/csh_fragment_fcheck_multitouch_0");
		MapHelper.putPair(2131558487, layoutIds, "layout/csh_fragment_multitouch_0", 2131558488, "layout/csh_fragment_multitouch_quick_0");
		MapHelper.putPair(2131558490, layoutIds, "layout/csh_fragment_qc_auto_collector_0", 2131558514, "layout/csh_pixel_pdd_0");
		layoutIds.put("layout/csh_qc_auto_endtest_dialog_0", 2131558515);
	}
}
