package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageCapture use case. Once bound, a capture writes what the lens sees
 * (CameraStandIn), at the size of the preview bound with it, as a JPEG to the caller's file, and
 * reports through the callback on the caller's executor. Unbound, it reports an error.
 */
public class ImageCapture extends UseCase {

    /** Stand-in for ImageCapture.OnImageSavedCallback. */
    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    /** Stand-in for ImageCapture.OutputFileOptions: the file the image goes to. */
    public static class OutputFileOptions {
        private final File file;

        public OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }
    }

    /** Stand-in for ImageCapture.OutputFileResults. */
    public static class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Camera camera = getCamera();
        if (camera == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Not bound to a valid Camera", null)));
            return;
        }
        Size size = new Size(640, 480);
        for (UseCase useCase : ((B.l_2) camera).useCases) {
            if (useCase instanceof Preview) {
                size = ((Preview) useCase).getResolution();
                break;
            }
        }
        Bitmap frame = CameraStandIn.frame(size.getWidth(), size.getHeight());
        executor.execute(() -> {
            File file = options.getFile();
            try (OutputStream out = new FileOutputStream(file)) {
                if (!frame.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                    throw new IOException("JPEG encoding failed");
                }
            } catch (IOException e) {
                callback.onError(new ImageCaptureException("Failed to write the image to " + file, e));
                return;
            }
            callback.onImageSaved(new OutputFileResults(Uri.fromFile(file)));
        });
    }

    /** The defaults an ImageCapture's options start from (none set). */
    public static final app.cec.screens.ConfigTag DEFAULT_CONFIG = new app.cec.screens.ConfigTag(app.core.MutableOptions.create());

    /** The options it was built with, when built from a config. */
    public app.core.UseCaseConfig config;
    /** Width over height of the crop the caller asked for, or null for none. */
    public android.util.Rational cropAspectRatio;

    public ImageCapture() {
    }

    public ImageCapture(app.core.UseCaseConfig config) {
        this.config = config;
    }
}
