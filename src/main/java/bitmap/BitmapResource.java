/*
 * Wraps a Bitmap as a Resource tied to a BitmapPool: get returns the same bitmap every call,
 * getSize reports its pixel memory, and recycle gives it back to the pool it was built with.
 */
package bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import resources.Resource;

/**
 * A bitmap held as a resource; recycling hands it back to its pool.
 */
public final class BitmapResource implements Resource<Bitmap> {
    private final Bitmap bitmap;
    private final BitmapPool pool;

    public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        // The allocation count is used, so a bitmap reconfigured to a smaller size still reports
        // the full buffer it holds.
        return bitmap.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        pool.recycle(bitmap);
    }
}
