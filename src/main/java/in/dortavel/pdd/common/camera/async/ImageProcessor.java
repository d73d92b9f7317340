/*
 * Runnable that decodes a camera frame whose first plane holds encoded image bytes. It reads the
 * EXIF Orientation tag from those same bytes and applies the matching flip or rotation before
 * passing the bitmap to the callback. Success and failure are both delivered by tasks posted to
 * the given executor, and they are dropped once the executor is shut down. The frame is closed in
 * a finally block whatever the outcome. Unlike ImageFrameProcessor, it relies on EXIF orientation
 * rather than the frame's rotation degrees.
 */
package in.dortavel.pdd.common.camera.async;

import androidx.camera.core.ImageProxy;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.Keep;

import exif.ExifReader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ImageProcessor implements Runnable {

    @NotNull
    private final ImageProxy mImage;
    @NotNull
    private final ExecutorService mExecutor;
    @NotNull
    private final OnProcessImageCallback mCallback;


    //This function transforms the original bitmap using the orientation parameter
    // and returns a new bitmap that has been transformed. If no transformation is needed,
    // it returns the original bitmap

    private Bitmap maybeTransformBitmap(int orientation, Bitmap bitmap) {
        // The cases follow the EXIF orientation codes. 2 and 4 mirror horizontally and vertically,
        // 3 turns the image 180 degrees, 6 and 8 rotate by 90 and -90 degrees, and 5 and 7 rotate
        // and then mirror. Code 1, or any unlisted value, leaves the matrix null, and the input
        // bitmap is returned unchanged. For example, code 6 turns a 4000x3000 bitmap into
        // 3000x4000.
        Matrix matrix = null;
        switch (orientation) {
            case 2:
                matrix = new Matrix();
                matrix.postScale(-1, 1f);
                break;
            case 3:
                matrix = new Matrix();
                matrix.postRotate(180.0f);
                break;
            case 4:
                matrix = new Matrix();
                matrix.postScale(1f, -1f);
                break;
            case 5:
                matrix = new Matrix();
                matrix.postRotate(90.0f);
                matrix.postScale(-1, 1f);
                break;
            case 6:
                matrix = new Matrix();
                matrix.postRotate(90.0f);
                break;
            case 7:
                matrix = new Matrix();
                matrix.postRotate(-90.0f);
                matrix.postScale(-1, 1f);
                break;
            case 8:
                matrix = new Matrix();
                matrix.postRotate(-90.0f);
                break;
        }
        if (matrix != null) {
            Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            Objects.requireNonNull(bitmap2);
            return bitmap2;
        }
        return bitmap;
    }

    public ImageProcessor(@NotNull ImageProxy mImage, @NotNull ExecutorService mExecutor, @NotNull OnProcessImageCallback mCallback) {
        this.mImage = mImage;
        this.mExecutor = mExecutor;
        this.mCallback = mCallback;
    }

    private void postError(Throwable exception) {
        if (!mExecutor.isShutdown()) {
            Runnable mainThreadExecutor = () -> mCallback.onError(exception);
            mExecutor.execute(mainThreadExecutor);
        }
    }

    private void postSuccess(Bitmap bitmap) {
        if (!mExecutor.isShutdown()) {
            Runnable mainThreadExecutor = () -> mCallback.onProcessedImage(bitmap);
            mExecutor.execute(mainThreadExecutor);
        }
    }


    @SuppressLint("RestrictedApi")
    public void run() {
        try {

            // Reads the encoded image data from the buffer of the first plane.
            ByteBuffer yBuffer = mImage.getPlanes()[0].getBuffer();
            // Resets the position to zero, so the copy starts at the first byte even if the buffer
            // was read before.
            yBuffer.rewind();

            // The copy uses the buffer's whole capacity rather than its remaining bytes.
            int capacity = yBuffer.capacity();
            byte[] byteArray = new byte[capacity];

            yBuffer.get(byteArray);

            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            InputStream inputStream = new ByteArrayInputStream(byteArray);
            // BitmapFactory does not apply EXIF orientation, so the tag is read from a second
            // stream over the same bytes.
            int orientation = new ExifReader(inputStream).readAttributeInt(0, "Orientation");

            // decodeByteArray returns null for bytes it cannot decode. The resulting exception
            // reaches onError through the catch below.
            Objects.requireNonNull(bitmap);
            Bitmap bitmap2 = maybeTransformBitmap(orientation, bitmap);
            Objects.requireNonNull(bitmap2);
            postSuccess(bitmap2);
        } catch (Exception e) {
            postError(e);
        } finally {
            mImage.close();
        }
    }

    /** Hands a failure to the callback, as postError's task does. */
    public static void dispatchFailure(ImageProcessor processor, Throwable exception) {
        // Runs the callback directly on the calling thread, bypassing the executor and its
        // shutdown check.
        processor.mCallback.onError(exception);
    }

    /** Hands the processed bitmap to the callback, as postSuccess's task does. */
    public static void dispatchSuccess(ImageProcessor processor, Bitmap bitmap) {
        processor.mCallback.onProcessedImage(bitmap);
    }
}
