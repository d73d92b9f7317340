/*
 * Holds a static map from layout root tags to this module's layout ids, filled once on class load.
 */
package lookups;

import in.dortavel.diagno.longduration.ui.R;

import java.util.HashMap;

/**
 * Layout ids by root tag ("layout/<name>_0"), for getLayoutId of the in.dortavel.diagno.longduration.ui mapper.
 */
public abstract class LayoutIdLookup {
    /**
     * A capacity of 7 gives a table of 8 with threshold 6, so the seventh put below resizes it
     * once, to 16.
     */
    public static final HashMap sKeys = new HashMap<>(7);

    static {
        sKeys.put("layout/csh_battery_soaking_dialog_0", R.layout.csh_battery_soaking_dialog);
        sKeys.put("layout/csh_icon_text_0", R.layout.csh_icon_text);
        sKeys.put("layout/csh_long_duration_help_0", R.layout.csh_long_duration_help);
        sKeys.put("layout/csh_stress_item_0", R.layout.csh_stress_item);
        sKeys.put("layout/csh_stress_view_0", R.layout.csh_stress_view);
        sKeys.put("layout/csh_video_player_fragment_0", R.layout.csh_video_player_fragment);
        sKeys.put("layout/item_radio_0", R.layout.item_radio);
    }
}
