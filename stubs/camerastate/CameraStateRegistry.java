package camerastate;

/** Stand-in for CameraX's CameraStateRegistry: how many cameras may be open at once, shared by the cameras of one process. */
public final class CameraStateRegistry {
    public final int maxAllowedOpenedCameras;
    public int openCount;

    public CameraStateRegistry(int maxAllowedOpenedCameras) {
        this.maxAllowedOpenedCameras = maxAllowedOpenedCameras;
    }

    /** Takes an open slot when one is free. */
    public synchronized boolean tryOpenCamera() {
        if (openCount >= maxAllowedOpenedCameras) {
            return false;
        }
        openCount++;
        return true;
    }

    public synchronized void onCameraClosed() {
        if (openCount > 0) {
            openCount--;
        }
    }
}
