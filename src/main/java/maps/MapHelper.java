package maps;

import java.util.HashMap;

/**
 * Map outline used by the layout-id lookup tables: adds two tag-to-layout-id entries at once.
 */
public final class MapHelper {
    private MapHelper() {
    }

    /** Puts firstTag to firstId and secondTag to secondId into map. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void putPair(int firstId, HashMap map, String firstTag, int secondId, String secondTag) {
        map.put(firstTag, firstId);
        map.put(secondTag, secondId);
    }
}
