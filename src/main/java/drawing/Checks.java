package drawing;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import coil.size.Scale;
import coil.size.Size;
import coil.util.DrawableUtils;

/** Drawable helpers of the image fetchers. */
public final class Checks {
    private Checks() {
    }

    /**
     * Draws drawable into a bitmap of the given config, sized to fit size by scale (the ordinal of
     * coil's Scale); allowInexactSize lets the bitmap keep the drawable's own size.
     */
    public static Bitmap createBitmap(Drawable drawable, Bitmap.Config config, Size size, int scale, boolean allowInexactSize) {
        return DrawableUtils.INSTANCE.convertToBitmap(drawable, config, size, Scale.values()[scale], allowInexactSize);
    }
}
