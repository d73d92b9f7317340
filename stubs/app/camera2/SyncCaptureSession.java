package app.camera2;

/** Stand-in for CameraX's synchronized capture session, named in its log lines. */
public class SyncCaptureSession {
}
