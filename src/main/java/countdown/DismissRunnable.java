package countdown;

/**
 * Closes the countdown dialog on the UI thread once its steps are used up (ScheduledAction kind
 * 0 posts it).
 */
public final class DismissRunnable implements Runnable {
    public final CountdownDialogFragment fragment;
    public final int kind;

    public DismissRunnable(CountdownDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A dialog no longer attached to a manager has nothing to close.
        if (this.fragment.isAdded()) {
            this.fragment.dismissAllowingStateLoss();
        }
    }
}
