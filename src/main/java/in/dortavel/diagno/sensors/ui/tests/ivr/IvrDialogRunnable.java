/*
 * Runs a delayed step on the IVR test dialog, chosen by an action code. Codes 0 and 1 both stop
 * foldable observation and dismiss the dialog. Any other code refreshes the call status.
 */
package in.dortavel.diagno.sensors.ui.tests.ivr;

import in.dortavel.diagno.ui.base.fragments.FoldableManager;

/**
 * Runnable for delayed actions on the IVR test dialog.
 */
public final class IvrDialogRunnable implements Runnable {

    public final IvrTestFragment fragment;
    public final int action;

    public IvrDialogRunnable(IvrTestFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                FoldableManager foldableManager = fragment.foldableMgr;
                // Observation is stopped before dismissal, and only when a manager exists.
                if (foldableManager != null) {
                    foldableManager.stopObserving();
                }
                fragment.dismiss();
                break;
            case 1:
                foldableManager = fragment.foldableMgr;
                if (foldableManager != null) {
                    foldableManager.stopObserving();
                }
                fragment.dismiss();
                break;
            default:
                // This runs for every action other than 0 and 1.
                fragment.updateCallStatus();
                break;
        }
    }
}
