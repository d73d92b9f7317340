/*
 * Applies a fixed crop rectangle to an ImageDecoder once the image header has been read, so the
 * decoded image covers only that region.
 */
package app.ui.helpers;

import android.graphics.ImageDecoder;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class CropHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final Rect cropRect;

    public CropHeaderListener(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(imageInfo, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(source, "<anonymous parameter 2>");
        // The decoder applies the crop when it decodes, using the rectangle in the image's pixel
        // coordinates.
        decoder.setCrop(this.cropRect);
    }
}
