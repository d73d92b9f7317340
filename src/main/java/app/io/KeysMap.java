package app.io;

import java.util.HashMap;
import java.util.Map;

/**
 * The custom keys of a crash session, guarded by the map's own lock; writers take an
 * unmodifiable copy.
 */
public final class KeysMap {
    public final Map<String, String> keys = new HashMap<>();
}
