/*
 * Pauses the eSIM live-call view model with a Pending state whose reason is None. That state
 * carries an EsimIntentCallback that opens a dialog, and each branch passes the same
 * FunctionDispatcher(17). switchId picks the dialog: 0 leads to the test-skipped dialog (callback
 * 3), 1 to the enter-value dialog (callback 2), and any other value to the eSIM dialog through
 * callback 6, which reaches EsimIntentCallback's default branch. Each Pending state also has two
 * null arguments that no branch fills.
 */
package esim.livecall;

import app.diagno.logging.DiagnoCallbackPresenter;

import app.diagno.actions.FunctionDispatcher;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel;

public final class EsimPauseRunnable implements Runnable {
    public final int switchId;
    public final DiagnoCallbackPresenter owner;

    public EsimPauseRunnable(DiagnoCallbackPresenter owner, int switchId) {
        this.switchId = switchId;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switchId) {
            case 0:
                DiagnoCallbackPresenter diagnoCallbackPresenter = this.owner;
                ((EsimLiveCallViewModel) diagnoCallbackPresenter.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new EsimIntentCallback(diagnoCallbackPresenter, 3), null), new FunctionDispatcher(17));
                return;
            case 1:
                DiagnoCallbackPresenter diagnoCallbackPresenter2 = this.owner;
                ((EsimLiveCallViewModel) diagnoCallbackPresenter2.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new EsimIntentCallback(diagnoCallbackPresenter2, 2), null), new FunctionDispatcher(17));
                return;
            default:
                DiagnoCallbackPresenter diagnoCallbackPresenter3 = this.owner;
                ((EsimLiveCallViewModel) diagnoCallbackPresenter3.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new EsimIntentCallback(diagnoCallbackPresenter3, 6), null), new FunctionDispatcher(17));
                return;
        }
    }
}
