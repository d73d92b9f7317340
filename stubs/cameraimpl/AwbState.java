// Stand-in for CameraX (camera-core) CameraCaptureMetaData.AwbState: the auto-white-balance state of a capture result.
package cameraimpl;

public enum AwbState {
    UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED
}
