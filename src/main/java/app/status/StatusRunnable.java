/*
 * Runnable whose kind picks one delegate action: 0 submits the txn id, 1 and 2 show the get-status
 * and send-status error dialogs, and any other value pauses the view model as Pending.
 */
package app.status;

import app.diagno.actions.FunctionDispatcher;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;

public final class StatusRunnable implements Runnable {
    public final int kind;
    public final FCheckVolumeDiagnoseDelegate owner;

    public StatusRunnable(FCheckVolumeDiagnoseDelegate owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // This goes through submitTxnId, so an empty txnId ends in a toast instead of a
                // launch.
                FCheckVolumeDiagnoseDelegate.submitTxnId(this.owner);
                return;
            case 1:
                FCheckVolumeDiagnoseDelegate delegate = this.owner;
                delegate.showErrorDialog("Failed to get status. Please try again later.");
                return;
            case 2:
                this.owner.showErrorDialog("Failed to send status. Please try again later.");
                return;
            default:
                StatusPendingReason.None reason = StatusPendingReason.None.INSTANCE;
                // Pending carries StatusPendingReason.None and a new FunctionDispatcher(17), and
                // onPause receives a second one.
                owner.viewModel.onPause(new DiagnoState.Pending(reason, null, new FunctionDispatcher(17), null),
                        new FunctionDispatcher(17));
                return;
        }
    }
}
