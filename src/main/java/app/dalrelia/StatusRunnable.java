/*
 * Runnable that sends BlinkDialogFragment back into polling or into an exit-only error dialog.
 */
package app.dalrelia;

public final class StatusRunnable implements Runnable {

    public final int action;

    public final BlinkDialogFragment fragment;

    public StatusRunnable(BlinkDialogFragment blinkDialogFragment, int action) {
        this.action = action;
        this.fragment = blinkDialogFragment;
    }

    @Override
    public final void run() {
        // Actions 0 and 1 both restart polling. 2 reports a failed status read, and any other
        // value a failed send.
        switch (this.action) {
            case 0:
                this.fragment.startPollingForResult();
                return;
            case 1:
                this.fragment.startPollingForResult();
                return;
            case 2:
                BlinkDialogFragment.showError(this.fragment, "Failed to get status. Please try again later.");
                return;
            default:
                BlinkDialogFragment.showError(this.fragment, "Failed to send status. Please try again later.");
                return;
        }
    }
}
