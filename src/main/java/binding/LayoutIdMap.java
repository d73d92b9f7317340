package binding;

import java.util.HashMap;

/**
 * Layout ids by root tag ("layout/<name>_0"), for getLayoutId of the in.dortavel.diagno.sensors mapper. The module has no bound layouts.
 */
public abstract class LayoutIdMap {
    public static final HashMap<String, Integer> ids = new HashMap<>(0);

}
