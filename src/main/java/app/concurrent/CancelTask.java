/*
 * Cancels a scheduled future when run, passing true so that a task already running is interrupted.
 */
package app.concurrent;

import java.util.concurrent.ScheduledFuture;

public final class CancelTask implements Runnable {
    public final int switching_field;
    public final ScheduledFuture scheduledFuture;

    public CancelTask(ScheduledFuture scheduledFuture, int i) {
        this.switching_field = i;
        this.scheduledFuture = scheduledFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 both occur among the callers shown, and both branches cancel in the same
        // way.
        switch (this.switching_field) {
            case 0:
                this.scheduledFuture.cancel(true);
                return;
            default:
                this.scheduledFuture.cancel(true);
                return;
        }
    }
}
