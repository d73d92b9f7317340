package listeners;

import java.util.concurrent.atomic.AtomicBoolean;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletionSource;

/**
 * Task continuations shared by several tasks; kind picks the work. Kind 9 races the tasks into one
 * completion source: the first success sets its result, a failure with an exception sets that
 * exception, and the flag records that a task ended without either.
 */
public final class Disposable implements Continuation {
    public final Object source;
    public final Object flag;
    public final int kind;
    public final Object holder;

    public Disposable(Object source, Object flag, int kind, Object holder) {
        this.source = source;
        this.flag = flag;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object continueWith(Task task) {
        if (kind != 9) {
            throw new IllegalStateException("Unknown continuation kind " + kind);
        }
        TaskCompletionSource completionSource = (TaskCompletionSource) source;
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            completionSource.trySetException(task.getException());
        } else {
            ((AtomicBoolean) flag).set(true);
        }
        return null;
    }
}
