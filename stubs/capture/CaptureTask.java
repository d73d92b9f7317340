package capture;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

/**
 * Stand-in for the CameraX task that hands a captured image (kind 0) or a postview bitmap (kind 1)
 * to the request's callback, run on the callback's executor.
 */
public class CaptureTask implements Runnable {
    private final CaptureCallbacks callbacks;
    private final Object data;
    private final int kind;

    public CaptureTask(CaptureCallbacks callbacks, Object data, int kind) {
        this.callbacks = callbacks;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            callbacks.callback.onImage((ImageProxy) data);
        } else {
            callbacks.callback.onPostview((Bitmap) data);
        }
    }
}
