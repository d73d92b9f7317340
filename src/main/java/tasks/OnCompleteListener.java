/*
 * Callback that receives a task after it has completed.
 */
package tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
