package androidx.camera.core;

/** Stand-in for CameraX's CameraUnavailableException. */
public class CameraUnavailableException extends Exception {

    /**
     * Takes only a message, with no reason code; CameraX's version is built with a reason code
     * that getReason() returns.
     */
    public CameraUnavailableException(String message) {
        super(message);
    }
}
