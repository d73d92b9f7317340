package dualprocessing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import processing.StreamOutput;
import processing.StreamSurface;

/**
 * Stand-in for CameraX's dual surface processor: the primary and secondary camera textures drawn
 * together to its output surfaces. The stand-in camera sends no frames, so nothing is drawn.
 */
public class SurfaceHolder2 implements SurfaceTexture.OnFrameAvailableListener {
    public final StreamSurface renderer;
    public final Executor executor;
    public final Handler handler;
    public final Map<StreamOutput, Surface> outputSurfaces = new LinkedHashMap<>();
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public int inputSurfaceCount;

    public SurfaceHolder2(StreamSurface renderer, Executor executor, Handler handler) {
        this.renderer = renderer;
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (primaryTexture != null) {
            primaryTexture.updateTexImage();
        }
        if (secondaryTexture != null) {
            secondaryTexture.updateTexImage();
        }
    }
}
