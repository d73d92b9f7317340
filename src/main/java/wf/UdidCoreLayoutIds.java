package wf;

import java.util.HashMap;

/**
 * Layout ids by root tag ("layout/<name>_0"), for getLayoutId of the in.dortavel.udid_core mapper. The module has no bound layouts.
 */
public abstract class UdidCoreLayoutIds {
    public static final HashMap nameToId = new HashMap<>(0);

}
