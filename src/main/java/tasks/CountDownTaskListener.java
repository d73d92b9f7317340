/*
 * Counts success, failure and cancellation callbacks from a fixed number of tasks and completes
 * one aggregate task once all of them have reported. Each callback updates its counter under the
 * shared lock and then checks for completion. A recorded failure takes precedence over
 * cancellation, and cancellation takes precedence over success.
 */
package tasks;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.ExecutionException;

public final class CountDownTaskListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public Exception failure;
    public int cancelCount;
    public boolean cancelled;
    public int failureCount;
    public final int expectedCount;
    public final Object lock;
    public final TaskImpl task;
    public int successCount;

    /**
     * Fires only when the three counts sum exactly to expectedCount. For example, with 3 expected,
     * 2 successes and 1 failure complete the task with an ExecutionException reading "1 out of 3
     * underlying tasks failed".
     */
    public final void checkComplete() {
        if (this.successCount + this.failureCount + this.cancelCount == this.expectedCount) {
            Exception exc = this.failure;
            if (exc != null) {
                this.task.setException(new ExecutionException(this.failureCount + " out of " + this.expectedCount + " underlying tasks failed", this.failure));
            } else if (this.cancelled) {
                this.task.setCanceled();
            } else {
                this.task.setResult(null);
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (this.lock) {
            this.successCount++;
            checkComplete();
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelCount++;
            this.cancelled = true;
            checkComplete();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            // Only the most recent failure is kept as the cause, though every failure is counted.
            this.failure = exc;
            checkComplete();
        }
    }

    public CountDownTaskListener(int expectedCount, TaskImpl task) {
        this.lock = new Object();
        this.expectedCount = expectedCount;
        this.task = task;
    }
}
