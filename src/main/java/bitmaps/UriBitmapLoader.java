package bitmaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a bitmap from a content or file uri.
 */
public final class UriBitmapLoader {
    public static final UriBitmapLoader INSTANCE = new UriBitmapLoader();

    private UriBitmapLoader() {
    }

    /**
     * The decoded bitmap, or null when the uri can't be opened or decoded.
     */
    public final Bitmap loadBitmap(Uri uri, Context context) throws IOException {
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(stream);
        } finally {
            stream.close();
        }
    }
}
