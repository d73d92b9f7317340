/*
 * Callback that receives the result value of a task that succeeded.
 */
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object obj);
}
