// Stand-in for CameraX's CaptureSessionRepository (camera2 internal): the sessions being closed,
// under its own lock.
package camerasession;

import java.util.LinkedHashSet;

public class ConsentDialogState {
    public final Object lock = new Object();
    public final LinkedHashSet<SynchronizedSession> closingSessions = new LinkedHashSet<>();

    /** A finished session is no longer open or closing. */
    public void onSessionFinished(SynchronizedSession session) {
        synchronized (lock) {
            closingSessions.remove(session);
        }
    }
}
