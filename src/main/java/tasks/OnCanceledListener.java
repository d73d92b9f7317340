package tasks;

/**
 * Hears that a task was cancelled.
 */
public interface OnCanceledListener {
    void onCanceled();
}
