package cache;

import android.graphics.Bitmap;

import java.util.Map;

import coil.memory.MemoryCache;

/** Stand-in for coil's StrongMemoryCache role under the name the code gives it: a bitmap handed in to keep, and the lookup by key. */
public interface DefectClickHandler {
    void onBitmapCached(MemoryCache.Key key, Bitmap bitmap, Map extras);

    MemoryCache.Value getCacheEntry(MemoryCache.Key key);
}
