package camerasource;

import android.content.Context;
import android.util.Size;
import android.view.SurfaceHolder;

/**
 * Stand-in for play-services-vision's CameraSource, with its builder's settings set directly. The
 * camera is a device: starting it puts nothing on the preview surface and sends no frames to the
 * frame processor, so detectors find nothing.
 */
public class AsyncHandler {
    /** The lens, as the vision API numbers it: 0 back, 1 front. */
    public final int facing;
    public Context context;
    public int width;
    public int height;
    public float fps;
    public String flashMode;
    public String focusMode;
    public Object processor;
    private SurfaceHolder surfaceHolder;

    public AsyncHandler(int facing) {
        this.facing = facing;
    }

    public AsyncHandler start(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        return this;
    }

    public void stop() {
        surfaceHolder = null;
    }

    public void release() {
        stop();
    }

    /** The preview size the source was asked for. */
    public Size getPreviewSize() {
        return new Size(width, height);
    }
}
