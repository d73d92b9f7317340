// Stand-in for CameraX (camera-core) CameraCaptureMetaData.AfState: the auto-focus state of a capture result.
package cameraimpl;

public enum AfState {
    UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED
}
