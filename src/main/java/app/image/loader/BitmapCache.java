/*
 * Memory-bounded LruCache of bitmaps keyed by string. Each entry counts as its byte size in KB, so
 * the constructor limit is in KB too.
 */
package app.image.loader;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache extends LruCache {
    public BitmapCache(int i) {
        super(i);
    }

    @Override // android.util.LruCache
    public final int sizeOf(Object obj, Object obj2) {
        String key = (String) obj;
        Bitmap bitmap = (Bitmap) obj2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // A 1000x1000 ARGB_8888 bitmap holds 4,000,000 bytes and counts as 3906; integer division
        // makes any bitmap under 1024 bytes count as 0.
        return bitmap.getByteCount() / 1024;
    }
}
