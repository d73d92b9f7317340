package Oe;

import in.dortavel.diagno.ui.network.R;

import java.util.HashMap;

/**
 * Layout ids by root tag ("layout/<name>_0"), for getLayoutId of the in.dortavel.diagno.ui.network mapper.
 */
public abstract class LayoutIds {
    public static final HashMap<String, Integer> ids = new HashMap<>(1);

    static {
        ids.put("layout/csh_activity_nfc_0", R.layout.csh_activity_nfc);
    }
}
