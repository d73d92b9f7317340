package app.hardware.util;

import app.compose.state.CaptureSession;

/**
 * Stand-in for a CameraX capture controller: the capture session in flight, if any, and the
 * resources it holds by name, released when it is closed (app.camera.TaskRunner kinds 3 and 22).
 */
public class IxdaTraController {
    public CaptureSession session;
    public java.util.Map<String, app.resources.Resource> resources;
}
