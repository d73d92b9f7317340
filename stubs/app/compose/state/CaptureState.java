package app.compose.state;

/** Stand-in for a CameraX capture session's state: started once running, stopped once ended or dropped. */
public class CaptureState {
    public boolean started;
    public boolean stopped;
}
