/*
 * Hook notified with a task once it completes; TaskDispatcher and TaskRelay implement it.
 */
package tasks;

public interface TaskCallback {
    void onTaskComplete(Task task);
}
