/*
 * Runs work on a wrapped ExecutorService in two ways. execute submits directly, while enqueue
 * chains each runnable after the previous enqueued task through continueWith, starting from
 * Tasks.forResult(null).
 */
package app.task.serial;

import androidx.annotation.NonNull;

import app.cec.screens.Empty;
import tasks.Tasks;

import tasks.TaskImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock = new Object();

    public TaskImpl tail = Tasks.forResult(null);

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public final TaskImpl enqueue(Runnable runnable) {
        // The lock makes reading and replacing tail a single step, so concurrent enqueue calls
        // each chain onto the latest tail rather than onto the same one.
        synchronized (lock) {
            TaskImpl continued = tail.continueWith(executor, new Empty(27, runnable));
            tail = continued;
            return continued;
        }
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        executor.execute(runnable);
    }
}
