package cameracompat;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

/** Stand-in for CameraX's CameraManagerCompat: the system camera manager, with the handler its callbacks go to. */
public final class CameraManagerCompat {
    public final CameraManager cameraManager;
    public final Handler compatHandler;

    private CameraManagerCompat(CameraManager cameraManager, Handler compatHandler) {
        this.cameraManager = cameraManager;
        this.compatHandler = compatHandler;
    }

    public static CameraManagerCompat from(Context context, Handler compatHandler) {
        return new CameraManagerCompat((CameraManager) context.getSystemService(Context.CAMERA_SERVICE), compatHandler);
    }

    /**
     * Queries the system on each call, unlike CameraX, which caches a compat wrapper per camera
     * id.
     */
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessException {
        return cameraManager.getCameraCharacteristics(cameraId);
    }
}
