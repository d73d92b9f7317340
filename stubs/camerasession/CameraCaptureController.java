// Stand-in for CameraX's CaptureSession (camera2 internal), under the word name this app's code
// uses: the state, lock and opener that a failed open reads, and the close it finishes.
package camerasession;

public class CameraCaptureController {
    public final Object lock = new Object();
    /** 1-based state as R8 stores the enum (see StringConcatHelper.STATE_NAMES). */
    public int state = 1;
    public SessionOpener sessionOpener;

    /** Ends the session: it is released. */
    public void finishClose() {
        state = 8;
    }

    /** The opener of the synchronized session; stop() tells whether it was still opening. */
    public interface SessionOpener {
        boolean stop();
    }
}
