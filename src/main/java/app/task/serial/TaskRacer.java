/*
 * Combines two tasks into one task backed by a TaskCompletionSource. Both tasks register one
 * shared continuation on a direct executor, so their outcomes meet in the same object.
 */
package app.task.serial;

import androidx.appcompat.widget.e1_2;

import app.hardware.util.DirectExecutor;

import listeners.Disposable;

import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRacer {
    public static final DirectExecutor TASK_EXECUTOR = new DirectExecutor(0);


    public static TaskImpl race(Task task0, Task task1) {
        e1_2 holder = new e1_2(4);
        TaskCompletionSource completionSource = new TaskCompletionSource((e1_2) holder.y);
        // A shared flag that starts as false, held by the single continuation that both tasks
        // call.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        Disposable disposable = new Disposable(completionSource, atomicBoolean, 9, holder);
        task0.continueWith(TASK_EXECUTOR, disposable);
        task1.continueWith(TASK_EXECUTOR, disposable);
        return completionSource.task;
    }
}
