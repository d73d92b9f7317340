package tasks;

import app.diagno.actions.FunctionDispatcher;

import audiojackui.AudioJackController;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;

/**
 * Posted for a row whose earlier controller still shows its alert (kind 25: the audio jack row):
 * the test waits in a pending state with no reason, so the alert stays until it is answered.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object owner;

    public PostedTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        AudioJackController controller = (AudioJackController) this.owner;
        DiagnoState.Pending pendingState = new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new FunctionDispatcher(17), null);
        controller.viewModel.onPause(pendingState, new FunctionDispatcher(17));
    }
}
