/*
 * Encodes the bitmap held by a resource into the given file and reports whether compress
 * succeeded; the options argument is not read.
 */
package bitmap;

import android.graphics.Bitmap;
import android.util.Log;

import app.image.options.FileEncoder;
import app.image.options.Options2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import resources.Resource;

/**
 * Writes a bitmap resource to a file: PNG when the bitmap has alpha, else JPEG at quality 90.
 */
public final class BitmapEncoder implements FileEncoder {
    private static final int QUALITY = 90;

    @Override
    public boolean encode(Object data, java.io.File file, Options2 options) {
        Bitmap bitmap = (Bitmap) ((Resource) data).get();
        // A bitmap whose hasAlpha is true goes to PNG, which is lossless and ignores QUALITY, so
        // transparency survives.
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // The stream is closed even when compress fails or throws; a file that cannot be opened
        // throws FileNotFoundException, which the catch below handles.
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, QUALITY, out);
        } catch (IOException e) {
            Log.d("BitmapEncoder", "Failed to encode Bitmap", e);
            // Write failures are logged and reported as false instead of thrown.
            return false;
        }
    }
}
