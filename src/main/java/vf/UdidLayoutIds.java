package vf;

import java.util.HashMap;

/**
 * Layout ids by root tag ("layout/<name>_0"), for getLayoutId of the in.dortavel.udid mapper. The module has no bound layouts.
 */
public abstract class UdidLayoutIds {
    public static final HashMap nameToId = new HashMap<>(0);

}
