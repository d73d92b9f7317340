/*
 * Runnable that makes the owning multitouch fragment start its transaction each time it runs.
 */
package app.calibration.multitouch;

public final class BoxRefreshRunnable implements Runnable {

    public final int id;

    public final MultitouchFragment fragment;

    public BoxRefreshRunnable(MultitouchFragment multitouchFragment, int i) {
        this.id = i;
        this.fragment = multitouchFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches call startTransaction, so the id does not change what runs.
        switch (this.id) {
            case 0:
                this.fragment.startTransaction();
                break;
            default:
                this.fragment.startTransaction();
                break;
        }
    }
}
