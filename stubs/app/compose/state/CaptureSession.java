package app.compose.state;

/** Stand-in for one CameraX capture session: its state. */
public class CaptureSession {
    public final CaptureState state;

    public CaptureSession(CaptureState state) {
        this.state = state;
    }
}
