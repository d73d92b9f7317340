/*
 * Adapts each listener kind to the task completion hook. The constructor chosen fixes a mode, and
 * onTaskComplete uses that mode to decide whether to schedule a runnable for the finished task on
 * the executor. Mode 0 handles cancellation, 1 completion, 2 failure, 3 success and 4 a success
 * continuation. The same object also implements success, failure and cancel callbacks, which
 * forward an outcome onto target as a TaskImpl.
 */
package tasks;

import app.diagno.actions.TaskRunner;

import concurrent.MultitouchTestController;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class TaskDispatcher implements TaskCallback, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int mode;
    public final Object lock;
    public final Executor executor;
    public final Object target;

    @Override
    public final void onTaskComplete(Task task) {
        // Mode 0 dispatches only for canceled tasks, mode 2 only for tasks that are neither
        // successful nor canceled, and mode 3 only for successful ones. Modes 1 and 4 dispatch
        // unconditionally.
        switch (this.mode) {
            case 0:
                if (((TaskImpl) task).canceled) {
                    // waits for any current holder of the lock before dispatching
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new TaskRunner(15, this));
                }
                return;
            case 1:
                synchronized (this.lock) {
                }
                this.executor.execute(new MultitouchTestController(5, this, task, false));
                return;
            case 2:
                if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new MultitouchTestController(6, this, task, false));
                }
                return;
            case 3:
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new MultitouchTestController(7, this, task, false));
                }
                return;
            // Mode 4 reaches this branch and skips the lock wait.
            default:
                this.executor.execute(new MultitouchTestController(8, this, task, false));
                return;
        }
    }

    /**
     * The cast requires target to be a TaskImpl, which is what the mode 4 constructor stores
     * there.
     */
    @Override
    public final void onSuccess(Object result) {
        ((TaskImpl) this.target).setResult(result);
    }

    @Override
    public final void onCanceled() {
        ((TaskImpl) this.target).setCanceled();
    }

    @Override
    public final void onFailure(Exception exc) {
        ((TaskImpl) this.target).setException(exc);
    }

    public TaskDispatcher(Executor executor, OnCanceledListener onCanceledListener) {
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.target = onCanceledListener;
    }

    public TaskDispatcher(Executor executor, OnCompleteListener onCompleteListener) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.target = onCompleteListener;
    }

    public TaskDispatcher(Executor executor, OnFailureListener onFailureListener) {
        this.mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.target = onFailureListener;
    }

    public TaskDispatcher(Executor executor, OnSuccessListener onSuccessListener) {
        this.mode = 3;
        this.lock = new Object();
        this.executor = executor;
        this.target = onSuccessListener;
    }

    /**
     * Reuses the lock field to carry the continuation and the target field to carry the task it
     * feeds.
     */
    public TaskDispatcher(Executor executor, SuccessContinuation successContinuation, TaskImpl task) {
        this.mode = 4;
        this.executor = executor;
        this.lock = successContinuation;
        this.target = task;
    }
}
