/*
 * Shared executors and a factory for tasks that are already complete.
 */
package tasks;

import app.hardware.util.DirectExecutor;
import app.hardware.util.WrappingExecutor;

public abstract class Tasks {
    /**
     * TaskCompletionSource uses this executor to attach its success listener.
     */
    public static final WrappingExecutor defaultExecutor = new WrappingExecutor(2);
    public static final DirectExecutor directExecutor = new DirectExecutor(1);

    /** A task already finished with the given result. */
    public static TaskImpl forResult(Object result) {
        TaskImpl task = new TaskImpl();
        task.setResult(result);
        return task;
    }
}
