/*
 * Wraps one map: an empty access-ordered map when built bare, or a mutable copy of a Parameters'
 * entries, which keeps insertion order.
 */
package app.image;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

public final class LruMemoryCache {
    public final LinkedHashMap entries;

    public LruMemoryCache() {
        // access-ordered map
        this.entries = new LinkedHashMap(0, 0.75f, true);
    }

    public LruMemoryCache(Parameters parameters) {
        this.entries = (LinkedHashMap) MapsKt.toMutableMap(parameters.entries);
    }
}
