/*
 * Pauses the speaker test's view model from a posted Runnable, handing it a Pending state whose
 * reason is None.
 */
package app.diagno.speaker;

import app.diagno.actions.FunctionDispatcher;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;

public final class PauseDiagnoRunnable implements Runnable {

    /**
     * Selects the callback placed in the pending state; only 0 is treated specially.
     */
    public final int variant;
    public final SpeakerTestPresenter presenter;


    public PauseDiagnoRunnable(final SpeakerTestPresenter o, final int variant) {
        this.variant = variant;
        this.presenter = o;
    }

    @Override
    public final void run() {
        // Variant 0, posted by requestToIncreaseVolume, puts SpeakerResultCallback variant 2 in
        // the pending state, which opens the dialog with a resume button and an onRetry button;
        // any other variant puts FunctionDispatcher 17 there instead.
        switch (this.variant) {
            case 0: {
                final SpeakerTestPresenter speakerTestPresenter = this.presenter;
                final SpeakerResultCallback resultCallback = new SpeakerResultCallback(speakerTestPresenter, 2);
                final DiagnoState.Pending pendingState = new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, resultCallback, null);
                speakerTestPresenter.viewModel.onPause(pendingState, new FunctionDispatcher(17));
                return;
            }
            default: {
                final DiagnoState.Pending pendingState = new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new FunctionDispatcher(17), null);
                this.presenter.viewModel.onPause(pendingState, new FunctionDispatcher(17));
                return;
            }
        }
    }
}
