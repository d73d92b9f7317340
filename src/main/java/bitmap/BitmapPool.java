package bitmap;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps and takes them back; trimmed when memory runs low.
 */
public interface BitmapPool {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap createBitmapCopy(int width, int height, Bitmap.Config config);

    void recycle(Bitmap bitmap);

    void onTrim(int level);
}
