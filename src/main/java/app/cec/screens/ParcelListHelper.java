package app.cec.screens;

import java.util.HashMap;

/**
 * Outline helpers shared by several classes. This holds the map outline that the data-binding
 * layout-id tables use to add two tag-to-layout-id entries at once.
 */
public final class ParcelListHelper {
    private ParcelListHelper() {
    }

    /** Puts firstTag to firstId and secondTag to secondId into map. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void putPair(int firstId, HashMap map, String firstTag, int secondId, String secondTag) {
        map.put(firstTag, firstId);
        map.put(secondTag, secondId);
    }

    /** Same as putPair. */
    @SuppressWarnings("rawtypes")
    public static void put(int firstId, HashMap map, String firstTag, int secondId, String secondTag) {
        putPair(firstId, map, firstTag, secondId, secondTag);
    }

    /** Same as putPair. */
    @SuppressWarnings("rawtypes")
    public static void putPairs(int firstId, HashMap map, String firstTag, int secondId, String secondTag) {
        putPair(firstId, map, firstTag, secondId, secondTag);
    }
}
