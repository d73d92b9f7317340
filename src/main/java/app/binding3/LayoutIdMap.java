/*
 * Maps layout tag strings, each ending in "_0", to their R.layout resource ids, filled once when
 * the class loads.
 */
package app.binding3;

import in.dortavel.cec.app.R;

import java.util.HashMap;

public abstract class LayoutIdMap {

    /**
     * Raw map of String keys to boxed Integer ids, so callers cast what get returns.
     */
    public static final HashMap keys;

    static {
        HashMap hashMap = new HashMap(5);
        keys = hashMap;
        hashMap.put("layout/activity_home_0", R.layout.activity_home);
        hashMap.put("layout/activity_splash_0", R.layout.activity_splash);
        hashMap.put("layout/diagno_cec_app_passcode_0", R.layout.diagno_cec_app_passcode);
        hashMap.put("layout/fragment_home_0", R.layout.fragment_home);
        hashMap.put("layout/fragment_splash_0", R.layout.fragment_splash);
    }
}
