package androidx.camera.core;

import android.util.Size;

/** Stand-in for CameraX's SurfaceRequest: a preview's request for a surface of a given size. */
public class SurfaceRequest {

    private final Size resolution;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }
}
