package Ib;

import in.dortavel.cec.app.R;

import java.util.HashMap;

/**
 * Layout ids by root tag ("layout/<name>_0"), for getLayoutId of the in.dortavel.cec.app mapper.
 */
public abstract class LayoutIdMap {
    public static final HashMap keys = new HashMap<>(5);

    static {
        keys.put("layout/activity_home_0", R.layout.activity_home);
        keys.put("layout/activity_splash_0", R.layout.activity_splash);
        keys.put("layout/diagno_cec_app_passcode_0", R.layout.diagno_cec_app_passcode);
        keys.put("layout/fragment_home_0", R.layout.fragment_home);
        keys.put("layout/fragment_splash_0", R.layout.fragment_splash);
    }
}
