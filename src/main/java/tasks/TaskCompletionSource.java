/*
 * Producer side of a TaskImpl: code holding the source completes the exposed task with a result or
 * an exception.
 */
package tasks;

import androidx.appcompat.widget.V_2;
import androidx.appcompat.widget.e1_2;

import com.google.android.gms.common.internal.Preconditions;

public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public final void setResult(Object obj) {
        this.task.setResult(obj);
    }

    /**
     * Returns false without changing anything if the task has already completed. Otherwise it
     * marks the task complete and stores the exception under the task lock, then flushes queued
     * listeners outside that lock.
     */
    public final boolean trySetException(Exception exc) {
        TaskImpl task = this.task;
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exc;
        }
        task.listenerQueue.flush(task);
        return true;
    }

    public final void trySetResult(Object obj) {
        this.task.trySetResult(obj);
    }

    public TaskCompletionSource() {
    }

    public TaskCompletionSource(e1_2 source) {
        V_2 completer = new V_2(7, this);
        // Throws NullPointerException early when source is null.
        source.getClass();
        V_2 listener = new V_2(6, completer);
        ((TaskImpl) source.y).addOnSuccessListener(Tasks.defaultExecutor, listener);
    }
}
