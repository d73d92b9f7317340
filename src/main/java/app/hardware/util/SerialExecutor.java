/*
 * Runs submitted tasks one at a time on a delegate executor using a queue guarded by its own lock.
 * An integer state and a generation counter decide whether a new drain must be started. When state
 * is 3 or 4, a task is only appended to the queue. Otherwise the task is wrapped, queued, state
 * becomes 2, and the shared drainTask is handed to the delegate. The drainTask works on this
 * executor's queue and state.
 */
package app.hardware.util;

import app.tasks.RelativeArcTo;

import app.diagno.actions.TaskRunner;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public long generation = 0;
    public final ArrayDeque queue = new ArrayDeque();
    public final TaskRunner drainTask = new TaskRunner(2, this);
    /**
     * Starts at 1; execute moves it to 2 and then 3 and treats 3 and 4 as states where a drain is
     * already pending or running.
     */
    public int state = 1;

    public SerialExecutor(Executor executor) {
        // Fails fast with a NullPointerException on a null delegate; the same check guards the
        // runnable below.
        executor.getClass();
        this.delegate = executor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Runnable runnable2;
        long j;
        runnable.getClass();
        synchronized (this.queue) {
            int i2 = this.state;
            if (i2 == 4 || i2 == 3) {
                // The raw runnable is queued without wrapping because a drain is already underway
                // and will take it.
                this.queue.add(runnable);
                return;
            }
            runnable2 = new RelativeArcTo(runnable, 1);
            this.queue.add(runnable2);
            this.state = 2;
            // The generation captured here lets the later update detect that other work moved the
            // executor on in the meantime.
            j = this.generation;
        }
        try {
            this.delegate.execute(this.drainTask);
        } catch (Error | RuntimeException e) {
            synchronized (this.queue) {
                int i3 = this.state;
                // a rejection is swallowed only when the task was already taken from the queue
                boolean removed = (i3 == 1 || i3 == 2) && this.queue.removeLastOccurrence(runnable2);
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
                return;
            }
        }
        // This unsynchronized read only skips the locked check when the state has already left 2.
        if (this.state != 2) {
            return;
        }
        synchronized (this.queue) {
            // State becomes 3 only if neither generation nor state changed since the submission.
            // Otherwise another thread has already advanced it, and overwriting would lose that.
            if (this.generation == j && this.state == 2) {
                this.state = 3;
            }
        }
    }
}
