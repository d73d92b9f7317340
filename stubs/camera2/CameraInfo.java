package camera2;

import android.content.Context;

import camerastate.CameraStateRegistry;
import cameracompat.CameraManagerCompat;

/** Stand-in for CameraX's Camera2CameraInfoImpl: one camera id with the manager and the shared state registry it opens through. */
public final class CameraInfo {
    public final Context context;
    public final String cameraId;
    public final CameraManagerCompat cameraManager;
    public final CameraStateRegistry stateRegistry;

    public CameraInfo(Context context, String cameraId, CameraManagerCompat cameraManager, CameraStateRegistry stateRegistry) {
        this.context = context;
        this.cameraId = cameraId;
        this.cameraManager = cameraManager;
        this.stateRegistry = stateRegistry;
    }
}
