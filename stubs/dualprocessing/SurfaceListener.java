package dualprocessing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/**
 * Stand-in for the dual processor's listener of an input surface's result: once the camera is done
 * with the surface, its texture and surface are released and the input count drops.
 */
public class SurfaceListener implements Consumer<SurfaceRequest.Result> {
    private final SurfaceHolder2 holder;
    private final SurfaceTexture surfaceTexture;
    private final Surface surface;

    public SurfaceListener(SurfaceHolder2 holder, SurfaceTexture surfaceTexture, Surface surface) {
        this.holder = holder;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        holder.executor.execute(() -> {
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surface.release();
            holder.inputSurfaceCount--;
        });
    }
}
