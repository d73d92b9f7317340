package androidx.camera.core;

/** Stand-in for CameraX's CameraControl; the code uses only its OperationCanceledException. */
public interface CameraControl {

    /** Stand-in for CameraControl.OperationCanceledException. */
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
