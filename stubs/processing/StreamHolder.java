package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's default surface processor: one input texture from the camera drawn to its
 * output surfaces on the GL thread. The stand-in camera sends no frames, so a frame never becomes
 * available and pending snapshots stay pending.
 */
public class StreamHolder implements SurfaceTexture.OnFrameAvailableListener {
    public final StreamSurface renderer;
    public final Executor executor;
    public final Handler handler;
    public final List<StreamConfig> pendingConfigs = new ArrayList<>();
    public final Map<StreamOutput, Surface> outputSurfaces = new LinkedHashMap<>();
    public int inputSurfaceCount;

    public StreamHolder(StreamSurface renderer, Executor executor, Handler handler) {
        this.renderer = renderer;
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        surfaceTexture.updateTexImage();
    }
}
