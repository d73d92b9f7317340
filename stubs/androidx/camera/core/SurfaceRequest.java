package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's SurfaceRequest: a preview's request for a surface of a given size. The
 * stand-in camera draws nothing, so a surface provided to it is kept and never written to, and no
 * transformation info is ever produced for the info listener.
 */
public class SurfaceRequest {

    /** Stand-in for SurfaceRequest.Result: what became of a provided surface. */
    public static final class Result {
        public static final int RESULT_SURFACE_USED_SUCCESSFULLY = 0;

        private final int resultCode;
        private final Surface surface;

        public Result(int resultCode, Surface surface) {
            this.resultCode = resultCode;
            this.surface = surface;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Surface getSurface() {
            return surface;
        }
    }

    private final Size resolution;
    /** Whether the request is for the primary camera's stream (a dual-camera processor has two). */
    public final boolean primary;
    private Surface surface;
    private Executor resultExecutor;
    private Consumer<Result> resultListener;
    private Executor infoExecutor;
    private Object infoListener;

    public SurfaceRequest(Size resolution) {
        this(resolution, true);
    }

    public SurfaceRequest(Size resolution, boolean primary) {
        this.resolution = resolution;
        this.primary = primary;
    }

    public Size getResolution() {
        return resolution;
    }

    /** Gives the camera its surface; the result listener hears when the camera is done with it. */
    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = resultListener;
    }

    /** Sets the listener of the stream's transformation info (none is produced here). */
    public void setInfoListener(Executor executor, Object listener) {
        this.infoExecutor = executor;
        this.infoListener = listener;
    }
}
