// Stand-in for CameraX (camera-core) CameraCaptureMetaData.AeState: the auto-exposure state of a capture result.
package cameraimpl;

public enum AeState {
    UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED
}
