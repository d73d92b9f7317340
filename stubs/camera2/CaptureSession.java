package camera2;

/** Stand-in for CameraX's camera2 CaptureSession: the capture session a camera configures; compared by identity. */
public class CaptureSession {
}
