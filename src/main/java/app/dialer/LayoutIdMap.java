/*
 * Looks up a layout resource id from a data-binding layout tag. The table is built once, at class
 * initialization, with 15 entries. Each key is "layout/" plus the layout file name plus "_0", for
 * example "layout/activity_dialer_0" maps to R.layout.activity_dialer. A tag not in the table
 * returns null from get.
 */
package app.dialer;

import java.util.HashMap;
import in.dortavel.cec.app.R;

// Maps data-binding layout tags to layout resource ids.
public abstract class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(15);

    static {
        layoutIds.put("layout/activity_dialer_0", Integer.valueOf(R.layout.activity_dialer));
        layoutIds.put("layout/csh_activity_auto_rotate_0", Integer.valueOf(R.layout.csh_activity_auto_rotate));
        layoutIds.put("layout/csh_body_accelerometer_0", Integer.valueOf(R.layout.csh_body_accelerometer));
        layoutIds.put("layout/csh_body_compass_0", Integer.valueOf(R.layout.csh_body_compass));
        layoutIds.put("layout/csh_body_face_id_0", Integer.valueOf(R.layout.csh_body_face_id));
        layoutIds.put("layout/csh_body_infrared_0", Integer.valueOf(R.layout.csh_body_infrared));
        layoutIds.put("layout/csh_body_proximity_0", Integer.valueOf(R.layout.csh_body_proximity));
        layoutIds.put("layout/csh_fcheck_endtest_dialog_0", Integer.valueOf(R.layout.csh_fcheck_endtest_dialog));
        layoutIds.put("layout/fragment_barcode_scan_0", Integer.valueOf(R.layout.fragment_barcode_scan));
        layoutIds.put("layout/csh_fragment_fcheck_start_dialog_0", Integer.valueOf(R.layout.csh_fragment_fcheck_start_dialog));
        layoutIds.put("layout/csh_ivr_input_layout_0", Integer.valueOf(R.layout.csh_ivr_input_layout));
        layoutIds.put("layout/csh_ivr_item_layout_0", Integer.valueOf(R.layout.csh_ivr_item_layout));
        layoutIds.put("layout/csh_ivr_test_dialog_0", Integer.valueOf(R.layout.csh_ivr_test_dialog));
        layoutIds.put("layout/csh_sensor_help_item_layout_0", Integer.valueOf(R.layout.csh_sensor_help_item_layout));
        layoutIds.put("layout/csh_sensor_help_top_layout_0", Integer.valueOf(R.layout.csh_sensor_help_top_layout));
    }
}
