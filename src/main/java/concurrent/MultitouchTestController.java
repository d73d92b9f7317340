/*
 * Runs one stage of a task chain once its source task is done, chosen by kind. Kinds 3 and 4
 * complete a relay's own task: 3 with the continuation's value (or as canceled when the source
 * was), and 4 by following the task the continuation returns. Kinds 5 to 7 pass the task, its
 * exception or its result to a dispatcher's listener. Every other kind treats the dispatcher's
 * lock as a success continuation and forwards the task it returns.
 */
package concurrent;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;

import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.OnSuccessListener;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskDispatcher;
import tasks.TaskImpl;
import tasks.TaskRelay;
import tasks.Tasks;

/**
 * The work a finished task's callback posts on its executor, by kind: 3 continueWith, 4 a
 * continuation that returns a task, 5 complete, 6 failure, 7 success, 8 success continuation.
 */
public final class MultitouchTestController implements Runnable {
    public final int kind;
    public final Object callback;
    public final Task task;
    public final boolean flag;

    public MultitouchTestController(int kind, Object callback, Task task, boolean flag) {
        this.kind = kind;
        this.callback = callback;
        this.task = task;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                TaskRelay relay = (TaskRelay) this.callback;
                // When the source was canceled, the continuation is never called.
                if (((TaskImpl) this.task).canceled) {
                    relay.task.setCanceled();
                    return;
                }
                Object value;
                try {
                    value = relay.callback.continueWith(this.task);
                } catch (RuntimeExecutionException e) {
                    // The relay task fails with the wrapper's cause, not with the wrapper: a
                    // wrapped IOException fails it with that IOException.
                    relay.task.setException(causeOf(e));
                    return;
                } catch (Exception e) {
                    relay.task.setException(e);
                    return;
                }
                relay.task.setResult(value);
                return;
            }
            // Unlike kind 3, this kind has no cancel check, so the continuation also runs on a
            // canceled source.
            case 4: {
                TaskRelay relay = (TaskRelay) this.callback;
                Object next;
                try {
                    next = relay.callback.continueWith(this.task);
                } catch (RuntimeExecutionException e) {
                    relay.task.setException(causeOf(e));
                    return;
                } catch (Exception e) {
                    relay.task.setException(e);
                    return;
                }
                // The relay acts as the success, failure and cancel listener of the returned task.
                forward((Task) next, relay, relay, relay);
                return;
            }
            case 5:
                ((OnCompleteListener) ((TaskDispatcher) this.callback).target).onComplete(this.task);
                return;
            case 6:
                ((OnFailureListener) ((TaskDispatcher) this.callback).target).onFailure(this.task.getException());
                return;
            case 7:
                ((OnSuccessListener) ((TaskDispatcher) this.callback).target).onSuccess(this.task.getResult());
                return;
            default: {
                TaskDispatcher dispatcher = (TaskDispatcher) this.callback;
                Task next;
                try {
                    // For this kind, the dispatcher's lock field holds the continuation, which
                    // receives the source's result.
                    next = ((SuccessContinuation) dispatcher.lock).then(this.task.getResult());
                } catch (RuntimeExecutionException e) {
                    dispatcher.onFailure(causeOf(e));
                    return;
                } catch (CancellationException e) {
                    dispatcher.onCanceled();
                    return;
                } catch (Exception e) {
                    dispatcher.onFailure(e);
                    return;
                }
                forward(next, dispatcher, dispatcher, dispatcher);
                return;
            }
        }
    }

    /** The exception a failed result wrapped, or the wrapper when it holds none. */
    private static Exception causeOf(RuntimeExecutionException e) {
        Throwable cause = e.getCause();
        // An Error cause is not an Exception, so the wrapper itself is returned: a wrapped
        // OutOfMemoryError yields the RuntimeExecutionException.
        return cause instanceof Exception ? (Exception) cause : e;
    }

    /** Hands the returned task's outcome to the listeners; a null task fails them. */
    private static void forward(Task next, OnSuccessListener success, OnFailureListener failure, tasks.OnCanceledListener canceled) {
        if (next == null) {
            failure.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // All three listeners are attached with the same Tasks.directExecutor.
        next.addOnSuccessListener(Tasks.directExecutor, success);
        next.addOnFailureListener(Tasks.directExecutor, failure);
        ((TaskImpl) next).addOnCanceledListener(Tasks.directExecutor, canceled);
    }
}
