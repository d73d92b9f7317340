package capture;

import android.graphics.Bitmap;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

/**
 * Stand-in for a CameraX take-picture request's callbacks: the app's callback and the executor it
 * is called on.
 */
public class CaptureCallbacks {

    /** The app's side of a capture: a saved file, an image in memory, a postview, or an error. */
    public interface Callback {
        void onResult(ImageCapture.OutputFileResults results);

        void onError(ImageCaptureException exception);

        /** An in-memory capture; the callback owns the image and closes it. */
        default void onImage(ImageProxy image) {
            image.close();
        }

        default void onPostview(Bitmap bitmap) {
        }
    }

    public final Executor executor;
    public final Callback callback;

    public CaptureCallbacks(Executor executor, Callback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
