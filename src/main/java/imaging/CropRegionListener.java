package imaging;

import android.graphics.ImageDecoder;
import android.graphics.Rect;

/**
 * Hands the crop rect to ImageDecoder once the image's header is read, so only that region is
 * decoded (AppHelpers.decodeRegion2 on API 28 and later).
 */
public final class CropRegionListener implements ImageDecoder.OnHeaderDecodedListener {
    public final Rect rect;

    public CropRegionListener(Rect rect) {
        this.rect = rect;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setCrop(this.rect);
    }
}
