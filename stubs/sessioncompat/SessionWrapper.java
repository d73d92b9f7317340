// Stand-in for CameraX's CameraCaptureSessionCompat API 28 form (camera2 internal): the platform
// session, with no handler since API 28 takes executors.
package sessioncompat;

import android.hardware.camera2.CameraCaptureSession;

public class SessionWrapper {
    public final CameraCaptureSession session;
    public final Object params;

    public SessionWrapper(CameraCaptureSession session, Object params) {
        this.session = session;
        this.params = params;
    }
}
