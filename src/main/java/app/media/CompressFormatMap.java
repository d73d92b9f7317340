/*
 * Builds, once when the class loads, a lookup from each Bitmap.CompressFormat ordinal to a small
 * case number.
 */
package app.media;

import android.graphics.Bitmap;

// Switch indices for the Bitmap.CompressFormat values.
public abstract class CompressFormatMap {
    public static final int[] $SwitchMap$android$graphics$Bitmap$CompressFormat;

    static {
        // Sized from values(), so every format has a slot; formats other than PNG and WEBP keep 0.
        int[] map = new int[Bitmap.CompressFormat.values().length];
        map[Bitmap.CompressFormat.PNG.ordinal()] = 1;
        map[Bitmap.CompressFormat.WEBP.ordinal()] = 2;
        $SwitchMap$android$graphics$Bitmap$CompressFormat = map;
    }
}
