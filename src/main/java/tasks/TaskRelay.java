/*
 * Bridges a completed task to a Continuation. onTaskComplete schedules one of two runnables on the
 * executor depending on mode, and the success, failure and cancel callbacks forward the outcome
 * into the owned task.
 */
package tasks;

import concurrent.MultitouchTestController;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class TaskRelay implements TaskCallback, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Continuation callback;
    public final Executor executor;
    public final int mode;
    public final TaskImpl task;

    @Override
    public final void onTaskComplete(Task completedTask) {
        // Mode 0 uses one runnable variant, and any other mode value falls through to the second
        // one.
        switch (this.mode) {
            case 0:
                this.executor.execute(new MultitouchTestController(3, this, completedTask, false));
                return;
            default:
                this.executor.execute(new MultitouchTestController(4, this, completedTask, false));
                return;
        }
    }

    /**
     * These callbacks mirror an outcome onto task, so it completes the same way as whatever it
     * listens to.
     */
    @Override
    public void onSuccess(Object result) {
        this.task.setResult(result);
    }

    @Override
    public void onCanceled() {
        this.task.setCanceled();
    }

    @Override
    public void onFailure(Exception exc) {
        this.task.setException(exc);
    }

    public TaskRelay(Executor executor, Continuation continuation, TaskImpl task, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.callback = continuation;
        this.task = task;
    }
}
