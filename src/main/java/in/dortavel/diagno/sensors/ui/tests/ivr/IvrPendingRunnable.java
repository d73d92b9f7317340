/*
 * Runs on the main looper after IvrUiController posts it. It wraps an IvrDialogHandler in a
 * DiagnoState.Pending with no pending reason and passes it to the view model's onPause. The
 * handler's work (first dialog, started flag, or second dialog) is handed to the view model rather
 * than run here.
 */
package in.dortavel.diagno.sensors.ui.tests.ivr;

import app.diagno.actions.FunctionDispatcher;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;

public final class IvrPendingRunnable implements Runnable {
    // Selects the handler run on resume: 0 -> handler 1, 1 -> handler 0, anything else -> handler 2
    public final int action;
    public final IvrUiController controller;

    public IvrPendingRunnable(IvrUiController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // Posted by onTestStart; handler code 1 marks the IVR test as started. Each run
                // builds a fresh handler and FunctionDispatcher.
                this.controller.viewModel.onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new IvrDialogHandler(this.controller, 1), null), new FunctionDispatcher(17));
                return;
            }
            case 1: {
                // Posted by requestDisableWifi; handler code 0 shows the first alert dialog.
                this.controller.viewModel.onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new IvrDialogHandler(this.controller, 0), null), new FunctionDispatcher(17));
                return;
            }
            default: {
                // Code 2 comes from requestDisableAirplaneMode; handler code 2 falls through to
                // the second alert dialog.
                this.controller.viewModel.onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new IvrDialogHandler(this.controller, 2), null), new FunctionDispatcher(17));
                return;
            }
        }
    }
}
