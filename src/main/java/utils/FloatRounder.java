package utils;

import android.graphics.Bitmap;

/**
 * R8 outlines of library helpers: argument and state checks (as CameraX's Preconditions) and a
 * bitmap's size in memory (as an image cache counts it).
 */
public final class FloatRounder {
    private FloatRounder() {
    }

    /** The reference, or a NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** An IllegalStateException with the message unless the expression holds. */
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * The bytes the bitmap takes; a recycled bitmap no longer reports its allocation, so its size is
     * worked out from its dimensions and pixel format.
     */
    public static int getAllocationSize(Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            return bitmap.getAllocationByteCount();
        }
        Bitmap.Config config = bitmap.getConfig();
        int bytesPerPixel;
        if (config == Bitmap.Config.ALPHA_8) {
            bytesPerPixel = 1;
        } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
            bytesPerPixel = 2;
        } else if (config == Bitmap.Config.RGBA_F16) {
            bytesPerPixel = 8;
        } else {
            bytesPerPixel = 4;
        }
        return bitmap.getWidth() * bitmap.getHeight() * bytesPerPixel;
    }
}
