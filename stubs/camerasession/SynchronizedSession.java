// Stand-in for CameraX's SynchronizedCaptureSessionBaseImpl (camera2 internal): the surfaces it
// holds while open, the helper told when it closes and the repository that tracks it.
package camerasession;

import java.util.List;

public class SynchronizedSession {
    public final Object lock = new Object();
    public List heldSurfaces;
    public CloseHelper closeHelper;
    public ConsentDialogState repository;

    public interface CloseHelper {
        void onSessionClosed();
    }
}
