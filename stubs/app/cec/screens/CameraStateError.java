package app.cec.screens;

/** Stand-in for CameraX's CameraState.StateError: an error code (CameraState's ERROR_* values) and its cause. */
public final class CameraStateError {
    public final int code;
    public final Throwable cause;

    public CameraStateError(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }
}
