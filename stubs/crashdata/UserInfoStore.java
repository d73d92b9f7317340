package crashdata;

import java.util.concurrent.atomic.AtomicMarkableReference;

import crashworkers.WorkerSet;

/**
 * Stand-in for the crash-reporting service's user data: the user id with a mark saying it changed
 * since it was last written, the workers that write it, and the id last written.
 */
public final class UserInfoStore {
    public final AtomicMarkableReference<String> userIdRef = new AtomicMarkableReference<>(null, false);
    public final WorkerSet workers = new WorkerSet();
    public volatile String persistedUserId;

    /** Writes the user id when it changed, clearing the mark. */
    public void persistUserId() {
        String userId;
        synchronized (userIdRef) {
            if (!userIdRef.isMarked()) {
                return;
            }
            userId = userIdRef.getReference();
            userIdRef.set(userId, false);
        }
        persistedUserId = userId;
    }
}
