/*
 * Runnable that turns one camera frame into JPEG bytes through AppHelpers, decodes them into a
 * Bitmap, and rotates it by the frame's reported rotation. It reports the bitmap, or any
 * exception, to a callback. Either result is delivered by a task posted to the given executor, and
 * the task is skipped once that executor is shut down. The frame is closed in a finally block
 * after every attempt, successful or not.
 */
package in.dortavel.pdd.common.camera.async;

import androidx.camera.core.ImageProxy;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.Keep;

import app.util2.AppHelpers;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ImageFrameProcessor implements Runnable {

    @NotNull
    private final ImageProxy mImage;
    @NotNull
    private final ExecutorService mExecutor;
    @NotNull
    private final OnProcessImageCallback mCallback;

    public ImageFrameProcessor(@NotNull ImageProxy mImage, @NotNull ExecutorService mExecutor, @NotNull OnProcessImageCallback mCallback) {
        this.mImage = mImage;
        this.mExecutor = mExecutor;
        this.mCallback = mCallback;
    }

    @NotNull
    private final Bitmap bitmapWithRotation(@NotNull byte[] imageBytes, int rotationDegrees) {
        // A zero rotation skips the matrix and the extra bitmap copy.
        if (rotationDegrees == 0) {
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            return decodeByteArray;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);
        // With 90 degrees, a 640x480 decode becomes 480x640; the true flag enables filtering while
        // resampling.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return createBitmap;
    }

    private void postError(Throwable exception) {
        // A shut-down executor would reject execute, so the result is dropped silently instead.
        if (!mExecutor.isShutdown()) {
            Runnable mainThreadExecutor = () -> mCallback.onError(exception);
            mExecutor.execute(mainThreadExecutor);
        }
    }

    private final void postSuccess(Bitmap bitmap) {
        if (!mExecutor.isShutdown()) {
            Runnable mainThreadExecutor = () -> mCallback.onProcessedImage(bitmap);
            mExecutor.execute(mainThreadExecutor);
        }
    }

    @SuppressLint("RestrictedApi")
    public void run() {
        try {
            byte[] imageBytes = AppHelpers.imageToJpegBytes(mImage);
            // A null result becomes a NullPointerException, which the catch below passes to
            // onError.
            Objects.requireNonNull(imageBytes);
            Bitmap bitmap = bitmapWithRotation(imageBytes, mImage.getImageInfo().getRotationDegrees());
            postSuccess(bitmap);
        } catch (Exception e) {
            postError(e);
        } finally {
            mImage.close();
        }
    }

    /** Hands a failure to the callback, as postError's task does. */
    public static void dispatchFailure(ImageFrameProcessor processor, Throwable exception) {
        // Runs the callback directly on the calling thread, bypassing the executor and its
        // shutdown check.
        processor.mCallback.onError(exception);
    }

    /** Hands the processed bitmap to the callback, as postSuccess's task does. */
    public static void dispatchSuccess(ImageFrameProcessor processor, Bitmap bitmap) {
        processor.mCallback.onProcessedImage(bitmap);
    }
}
