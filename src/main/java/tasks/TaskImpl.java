/*
 * Holds the outcome of one asynchronous operation and runs callbacks against it. The set methods
 * complete it under lock and then flush ListenerQueue. The add and continue methods enqueue a
 * callback and flush at once if the task has already finished. Within this class the completion
 * fields are read and written only under lock. The callback queue has its own queueLock, and
 * callbacks are called with neither lock held. The first of setResult, trySetResult, setException
 * or setCanceled wins; later setResult or setException calls throw, and later trySetResult or
 * setCanceled calls return false.
 */
package tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The task that TaskCompletionSource and the chaining methods hand out: finishes once, with a
 * result, an exception or a cancellation, and then tells each registered callback, once.
 */
public final class TaskImpl extends Task {
    /**
     * Guards complete, canceled, result and exception. It is held only for a short read or write,
     * never while a callback runs.
     */
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    /**
     * Set by whichever completion method gets in first and never cleared. canceled and exception
     * say which way the task ended; result stays null for a failed or cancelled task.
     */
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    /** Callbacks waiting for the task; flushed once it finishes, then each added one runs at once. */
    public static final class ListenerQueue {
        /**
         * Kept apart from the task's lock, so adding a callback never waits on a completion in
         * progress.
         */
        private final Object queueLock = new Object();
        /**
         * Created on the first add, so a flush before any registration returns at once. A later
         * register flushes again, because the task is complete by then.
         */
        private ArrayDeque<TaskCallback> queue;
        /**
         * True while one thread is draining the queue. A second flush, from another thread or from
         * a callback that registers more, returns at once and leaves its new callbacks to the loop
         * already running.
         */
        private boolean flushing;

        public final void add(TaskCallback callback) {
            synchronized (this.queueLock) {
                if (this.queue == null) {
                    this.queue = new ArrayDeque<>();
                }
                this.queue.add(callback);
            }
        }

        public final void flush(Task task) {
            synchronized (this.queueLock) {
                if (this.queue == null || this.flushing) {
                    return;
                }
                this.flushing = true;
            }
            // Each pass polls one callback under the lock but calls it outside the lock. A
            // callback may therefore add more, which a later pass picks up. Polling removes the
            // callback, so it is called once.
            while (true) {
                TaskCallback callback;
                synchronized (this.queueLock) {
                    callback = this.queue.poll();
                    if (callback == null) {
                        // Cleared in the same locked block that found the queue empty, so a later
                        // add is not lost: its register call sees complete and starts a new flush.
                        this.flushing = false;
                        return;
                    }
                }
                callback.onTaskComplete(task);
            }
        }
    }

    /**
     * Adds before checking complete. If a completion races with this call, either its flush finds
     * the callback in the queue or this check sees complete, so the callback is not missed.
     */
    private TaskImpl register(TaskCallback callback) {
        this.listenerQueue.add(callback);
        flushIfComplete();
        return this;
    }

    private void flushIfComplete() {
        // Only the flag is read under lock; the lock is released before flushing, so callbacks run
        // without it.
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        this.listenerQueue.flush(this);
    }

    @Override
    public final TaskImpl addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        return register(new TaskDispatcher(executor, onFailureListener));
    }

    @Override
    public final TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener) {
        return register(new TaskDispatcher(executor, onSuccessListener));
    }

    public final TaskImpl addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        return register(new TaskDispatcher(executor, onCanceledListener));
    }

    public final TaskImpl addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener) {
        return register(new TaskDispatcher(executor, onCompleteListener));
    }

    /** A task with the continuation's value for this task, computed on the executor. */
    @Override
    public final TaskImpl continueWith(Executor executor, Continuation continuation) {
        TaskImpl next = new TaskImpl();
        // If this task has already finished, register flushes at once, so the relay is called
        // before next is returned.
        register(new TaskRelay(executor, continuation, next, 0));
        return next;
    }

    /** A task that ends as the task the continuation returns for this task. */
    public final TaskImpl continueWithTask(Executor executor, Continuation continuation) {
        TaskImpl next = new TaskImpl();
        register(new TaskRelay(executor, continuation, next, 1));
        return next;
    }

    @Override
    public final Exception getException() {
        // Null while the task is running, after success and after cancellation; only setException
        // makes it non-null.
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public final Object getResult() {
        synchronized (this.lock) {
            // Checks run in this order. A cancelled task throws CancellationException, and a
            // failed task throws its exception wrapped in RuntimeExecutionException instead of
            // returning null.
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (this.exception != null) {
                throw new RuntimeExecutionException(this.exception);
            }
            return this.result;
        }
    }

    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.complete;
        }
    }

    public final boolean isCanceled() {
        synchronized (this.lock) {
            return this.canceled;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    /** onSuccessTask on the calling thread. */
    @Override
    public final TaskImpl onSuccessTaskDirect(SuccessContinuation successContinuation) {
        return onSuccessTask(Tasks.directExecutor, successContinuation);
    }

    /** A task that ends as the task the continuation returns for this task's result. */
    @Override
    public final TaskImpl onSuccessTask(Executor executor, SuccessContinuation successContinuation) {
        TaskImpl next = new TaskImpl();
        register(new TaskDispatcher(executor, successContinuation, next));
        return next;
    }

    /**
     * Throws if the task has already finished, while trySetResult reports the same case by
     * returning false.
     */
    public final void setResult(Object value) {
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = value;
        }
        // Flushed after the lock is released, so callbacks that call getResult or isSuccessful do
        // not run while the lock is held.
        this.listenerQueue.flush(this);
    }

    public final boolean trySetResult(Object value) {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = value;
        }
        this.listenerQueue.flush(this);
        return true;
    }

    public final void setException(Exception exc) {
        // Rejected before the lock is taken, so a null argument leaves the task unfinished and its
        // state unchanged.
        if (exc == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.exception = exc;
        }
        this.listenerQueue.flush(this);
    }

    /** Cancels the task unless it already finished; false then. */
    public final boolean setCanceled() {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            // Cancellation leaves result and exception null, so getException returns null and
            // getResult throws CancellationException.
            this.complete = true;
            this.canceled = true;
        }
        this.listenerQueue.flush(this);
        return true;
    }
}
