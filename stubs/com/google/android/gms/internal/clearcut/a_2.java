// Stand-in for play-services-clearcut's content-provider configuration cache (minified): the
// cached values under lock d, and the change listeners under lock f. SettingsObserver kind 1
// drops the cache when the provider changes.
package com.google.android.gms.internal.clearcut;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final Object d = new Object();
    public volatile Object e;
    public final Object f = new Object();
    public final List<Object> g = new ArrayList<>();
}
