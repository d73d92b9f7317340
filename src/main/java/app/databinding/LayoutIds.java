/*
 * Static lookup from layout keys to layout resource ids, filled once when the class loads through
 * six paired inserts and one single insert.
 */
package app.databinding;

import maps.MapHelper;

import java.util.HashMap;
import in.dortavel.cec.app.R;

public abstract class LayoutIds {

	/**
	 * The capacity of 13 equals the final entry count: six calls of two entries plus one.
	 */
	public static final HashMap layoutIds = new HashMap<>(13);

	// Each call stores two layout keys with their resource ids
	static {
		MapHelper.putPair(R.layout.csh_box_end_popup_dialog, layoutIds, "layout/csh_box_end_popup_dialog_0", R.layout.csh_box_help_item_layout, "layout/csh_box_help_item_layout_0");
		MapHelper.putPair(R.layout.csh_display_view, layoutIds, "layout/csh_display_view_0", R.layout.csh_fragment_blink_dialog, "layout/csh_fragment_blink_dialog_0");
		MapHelper.putPair(R.layout.csh_fragment_box_multitouch, layoutIds, "layout/csh_fragment_box_multitouch_0", R.layout.csh_fragment_box_qr, "layout/csh_fragment_box_qr_0");
		MapHelper.putPair(R.layout.csh_fragment_copy_screen, layoutIds, "layout/csh_fragment_copy_screen_0", R.layout.csh_fragment_fcheck_multitouch, "layout/csh_fragment_fcheck_multitouch_0");
		MapHelper.putPair(R.layout.csh_fragment_multitouch, layoutIds, "layout/csh_fragment_multitouch_0", R.layout.csh_fragment_multitouch_quick, "layout/csh_fragment_multitouch_quick_0");
		MapHelper.putPair(R.layout.csh_fragment_qc_auto_collector, layoutIds, "layout/csh_fragment_qc_auto_collector_0", R.layout.csh_pixel_pdd, "layout/csh_pixel_pdd_0");
		// The thirteenth layout has no partner, so it is put directly, with the key first and the
		// id second rather than in putPair's argument order.
		layoutIds.put("layout/csh_qc_auto_endtest_dialog_0", R.layout.csh_qc_auto_endtest_dialog);
	}
}
