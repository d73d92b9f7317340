package app.imageutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import kotlin.io.FilesKt;

import textutil.StringUtils;

/**
 * A compression tool to reduce the size of an image file.
 *
 * <ul> <li>Sets a maximum image width and height, to modify the image resolution</li>
 * <li>Setting a compression quality, to modify the image quality</li> <li>The image is always
 * saved as [Bitmap.CompressFormat.JPEG]</li> </ul>
 */
public final class ImageCompressor {

    public final int maxWidth;

    public final int maxHeight;

    public final int quality;

    /**
     * Becomes true only after a JPEG has been fully written. It is never reset.
     */
    public boolean isCompressed;

    /**
     * @param maxWidth
     *     The max width the resulting image should have, in case that the image is a bitmap
     * @param maxHeight
     *     The max height the resulting image should have, in case that the image is a bitmap
     * @param quality
     *     The quality that should be used to compress the image. This should range from `0` to
     *     `100`.
     */
    public ImageCompressor(int maxWidth, int maxHeight, int quality) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.quality = quality;
    }

    /**
     * Decodes, rotates by its EXIF orientation and saves the image as JPEG, deleting the original
     * file.
     *
     * @param imageFile
     *     The image file that should be compressed
     * @return Returns the compressed image file
     */
    public final File compressImage(File imageFile) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            int imgHeight = options.outHeight;
            int imgWidth = options.outWidth;
            int inSampleSize = 1;
            // Picks the largest power of two that keeps both halved sides at or above the limits.
            // For example, 4000x3000 with limits 1000x1000 gives halves of 2000x1500. Size 1
            // passes and size 2 fails (750 < 1000), so inSampleSize is 2 and the decoded image is
            // about 2000x1500. The result can still exceed the limits, and images already within
            // them decode at full size.
            if (imgWidth > maxWidth || imgHeight > maxHeight) {
                int halfHeight = imgHeight / 2;
                int halfWidth = imgWidth / 2;
                for (; halfHeight / inSampleSize >= maxHeight && halfWidth / inSampleSize >= maxWidth; inSampleSize *= 2) {
                }
            }

            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            Bitmap imgBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            // A missing tag reads as 0. Values 3, 6 and 8 are the EXIF rotations of 180, 90 and
            // 270 degrees. Every other value, including the mirrored ones, leaves the matrix
            // unrotated.
            int orientation = new ExifInterface(imageFile.getAbsolutePath()).getAttributeInt("Orientation", 0);
            Matrix matrix = new Matrix();
            switch (orientation) {
                case 3:
                    matrix.postRotate(180.0F);
                    break;
                case 6:
                    matrix.postRotate(90.0F);
                    break;
                case 8:
                    matrix.postRotate(270.0F);
                    break;
                default:
                    break;
            }

            // Applies the rotation with filtering. Width and height swap for 90 and 270.
            imgBitmap = Bitmap.createBitmap(imgBitmap, 0, 0, imgBitmap.getWidth(), imgBitmap.getHeight(), matrix, true);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            // The output is always JPEG. The source extension only decides the file name. Files
            // ending png or webp get a .jpg name, while any other extension, jpeg or unknown
            // included, keeps its name and is overwritten.
            String extension = FilesKt.getExtension(imageFile).toLowerCase(Locale.getDefault());
            Bitmap.CompressFormat currentFormat;
            if (extension.equals("png")) {
                currentFormat = Bitmap.CompressFormat.PNG;
            } else if (extension.equals("webp")) {
                currentFormat = Bitmap.CompressFormat.WEBP;
            } else {
                currentFormat = format;
            }

            File compressedFile;
            if (format == currentFormat) {
                compressedFile = imageFile;
            } else {
                String newExtension;
                // Because format is always JPEG here, this always yields jpg.
                switch (format) {
                    case PNG:
                        newExtension = "png";
                        break;
                    case WEBP:
                        newExtension = "webp";
                        break;
                    default:
                        newExtension = "jpg";
                        break;
                }
                compressedFile = new File(StringUtils.removeExtension(imageFile.getAbsolutePath()) + '.' + newExtension);
            }

            // The output is written to a temporary file and renamed over compressedFile, which
            // also covers the case where compressedFile is the source file itself. The source is
            // deleted only after that succeeded.
            File parentFile = compressedFile.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            File tempFile = new File(compressedFile.getAbsolutePath() + ".tmp");

            // The stream is flushed and closed on both the success and failure paths. The failure
            // is then rethrown unchanged.
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(tempFile.getAbsolutePath());
                if (!imgBitmap.compress(format, quality, stream)) {
                    throw new IOException("Could not encode " + compressedFile);
                }
            } catch (Throwable e) {
                if (stream != null) {
                    stream.flush();
                    stream.close();
                }
                tempFile.delete();
                throw e;
            }

            stream.flush();
            stream.close();
            if (!tempFile.renameTo(compressedFile)) {
                tempFile.delete();
                throw new IOException("Could not write " + compressedFile);
            }
            if (compressedFile != imageFile) {
                imageFile.delete();
            }
            isCompressed = true;
            return compressedFile;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, so IOException and similar checked
            // exceptions reach the caller as they are.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
