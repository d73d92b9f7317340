/*
 * Completes a callback future when run: kind 0 succeeds with a null value, and every other kind
 * fails with an exception saying the renderer was not ready for a snapshot.
 */
package app.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class SnapshotFailureTask implements Runnable {
    public final Completer completer;
    public final int switching_field;

    public SnapshotFailureTask(Completer completer, int i) {
        this.switching_field = i;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                this.completer.set(null);
                return;
            default:
                this.completer.setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
        }
    }
}
