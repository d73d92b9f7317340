package preview;

import android.graphics.SurfaceTexture;

import androidx.camera.core.SurfaceRequest;

/**
 * Stand-in for a CameraX preview implementation's pending state: the surface request waiting for a
 * surface, its transformation info, and the texture to release once the request is done.
 */
public class SessionHolder {
    public SurfaceRequest pendingRequest;
    public Object pendingInfo;
    public SurfaceTexture releaseHandle;
}
