/*
 * Holds a single public static raw HashMap shared by all its users.
 */
package app.cache;

import java.util.HashMap;

public abstract class CacheRegistry {
    public static final HashMap entries = new HashMap<>();
}
