package capture;

/**
 * Stand-in for CameraX's capture request in flight (ImageCapture's take-picture pipeline): the
 * request's state, which its result callbacks read on the main thread.
 */
public class CaptureSession {
    public final CaptureState state;

    public CaptureSession(CaptureState state) {
        this.state = state;
    }
}
