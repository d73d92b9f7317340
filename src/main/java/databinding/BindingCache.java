/*
 * Holds one shared static map from string keys to integer values, starting empty.
 */
package databinding;

import java.util.HashMap;

public abstract class BindingCache {
    public static final HashMap<String, Integer> cache = new HashMap<>(0);
}
