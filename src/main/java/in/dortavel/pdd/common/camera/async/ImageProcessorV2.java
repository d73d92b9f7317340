/*
 * Loads an image file into a bitmap, may crop it to a rectangle from QrCropCalculator, writes the
 * result back over the same file as a full-quality JPEG, and reports the outcome to an
 * OnProcessImageCallback. run() does its work on whatever thread calls it. The outcome reaches the
 * callback only as a task queued on the given executor, and nothing is queued once that executor
 * is shut down. The two static dispatch methods call the callback directly.
 */
package in.dortavel.pdd.common.camera.async;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import androidx.annotation.Keep;

import app.ui.helpers.QrCropCalculator;

import bitmaps.UriBitmapLoader;

import in.dortavel.pdd.common.ScreenData;
import in.dortavel.pdd.common.net.response.MirrorConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class ImageProcessorV2 implements Runnable {
    /**
     * When justRead is true the loaded bitmap is left uncropped, but the file is still rewritten
     * and success is still reported.
     */
    public ImageProcessorV2(@NotNull File mFile, @NotNull Context mContext, @NotNull ScreenData screenData, @Nullable MirrorConfig mirrorConfig, @NotNull ExecutorService mExecutor, @NotNull OnProcessImageCallback mCallback, boolean justRead) {
        this.mFile = mFile;
        this.mContext = mContext;
        this.screenData = screenData;
        this.mirrorConfig = mirrorConfig;
        this.mExecutor = mExecutor;
        this.mCallback = mCallback;
        this.justRead = justRead;
    }

    // Default-argument constructor: bit 0x40 of the mask selects the default (false) for justRead.
    public ImageProcessorV2(File file, Context context, ScreenData data, MirrorConfig config, ExecutorService service,
            OnProcessImageCallback callback, boolean justRead, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x41 still has bit 0x40 set, so justRead is false whatever was passed,
        // while mask 0 keeps the passed value.
        this(file, context, data, config, service, callback, (mask & 0x40) != 0 ? false : justRead);
    }

    @NotNull
    private final File mFile;
    @NotNull
    private final Context mContext;
    @Nullable
    private final MirrorConfig mirrorConfig;
    @NotNull
    private final ScreenData screenData;
    @NotNull
    private final ExecutorService mExecutor;
    @NotNull
    private final OnProcessImageCallback mCallback;
    private final boolean justRead;

    /**
     * The isShutdown check means that after shutdown an error reaches no one, and no exception is
     * raised here.
     */
    private void postError(final Throwable e) {
        if (!mExecutor.isShutdown()) {
            mExecutor.execute(() -> mCallback.onError(e));
        }
    }

    private void postSuccess(final Bitmap bitmap) {
        if (!mExecutor.isShutdown()) {
            mExecutor.execute(() -> mCallback.onProcessedImage(bitmap));
        }
    }

    @Override
    public void run() {
        try {
            // A null result is reported as an error rather than thrown, and the file is left
            // untouched.
            Bitmap bitmap = UriBitmapLoader.INSTANCE.loadBitmap(Uri.fromFile(this.mFile), this.mContext);
            if (bitmap == null) {
                this.postError(new Exception("Bitmap null"));
            } else {
                ScreenData screenData = this.screenData;
                MirrorConfig config = this.mirrorConfig;
                // With no config the padding stays null and is passed on as null.
                Integer cropPadding;
                if (config != null) {
                    cropPadding = config.getImageCropPadding();
                } else {
                    cropPadding = null;
                }

                // The rectangle is computed even when it is not applied below.
                Rect cropRect = QrCropCalculator.computeCropRect(screenData, bitmap, true, cropPadding, false);
                MirrorConfig cropConfig = this.mirrorConfig;
                Bitmap result = bitmap;
                // Cropping happens only with no config or a config that allows it, and only when
                // justRead is false. For example, a null config with justRead false crops, while a
                // config that disallows cropping rewrites the original bitmap.
                if (cropConfig == null || cropConfig.isCroppingAllow()) {
                    result = bitmap;
                    if (!this.justRead) {
                        // If the rectangle lies outside the bitmap, createBitmap throws
                        // IllegalArgumentException, which the outer catch turns into postError.
                        result = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
                        Objects.requireNonNull(result);
                    }
                }

                // This overwrites the source file, which is safe to open only because the bitmap
                // was fully loaded from it above.
                FileOutputStream stream = new FileOutputStream(this.mFile);
                try {
                    result.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                } finally {
                    // Closing in finally releases the file even when compress or flush throws;
                    // that exception then goes to postError.
                    stream.close();
                }
                // Success is posted only after the file has been written; a write failure posts an
                // error instead.
                this.postSuccess(result);
            }
        } catch (Exception e) {
            // Only Exception is caught, so Errors such as OutOfMemoryError propagate out of run().
            this.postError(e);
        }

    }

    /** Hands a failure to the callback, as postError's task does. */
    public static void dispatchFailure(ImageProcessorV2 processor, Throwable exception) {
        // This runs on the calling thread and skips the executor and its shutdown check.
        processor.mCallback.onError(exception);
    }

    /** Hands the processed bitmap to the callback, as postSuccess's task does. */
    public static void dispatchSuccess(ImageProcessorV2 processor, Bitmap bitmap) {
        processor.mCallback.onProcessedImage(bitmap);
    }
}
