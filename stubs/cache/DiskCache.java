// Stand-in for Glide (not served) (load.engine.cache.DiskCache), under the word name this app's code
// gives it. The defaults are Glide's DiskCacheAdapter: a cache that keeps nothing.
package cache;

import java.io.File;

public interface DiskCache {
    default File get(Object key) {
        return null;
    }

    default void delete(Object key) {
    }

    default void clear() {
    }
}
