package keyvalues;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom key/value pairs with at most maxEntries keys. Keys and values are trimmed and cut to
 * 1024 characters.
 */
public final class BoundedMap {
    private static final int MAX_LENGTH = 1024;

    public final Map<String, String> keys = new HashMap<>();
    private final int maxEntries;

    public BoundedMap(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    private static String sanitize(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > MAX_LENGTH ? trimmed.substring(0, MAX_LENGTH) : trimmed;
    }

    /**
     * Stores the pair. Gives false when nothing changed: the value was already stored, or the map
     * is full and the key is new.
     */
    public synchronized boolean putValue(String key, String value) {
        if (key == null) {
            throw new NullPointerException("Custom attribute key must not be null.");
        }
        String cleanKey = sanitize(key);
        String cleanValue = sanitize(value);
        if (keys.containsKey(cleanKey)) {
            String old = keys.get(cleanKey);
            if (old == null ? cleanValue == null : old.equals(cleanValue)) {
                return false;
            }
        } else if (keys.size() >= maxEntries) {
            return false;
        }
        keys.put(cleanKey, cleanValue);
        return true;
    }
}
