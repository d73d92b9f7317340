/*
 * Runnable that pauses a running diagnostic test, putting one test's view model into a pending
 * state that carries an alert dialog action. All dialog data and both callbacks are captured at
 * construction and passed through unchanged, so the task can be queued and run later. The branch
 * index picks both the expected receiver type and the view model type, and the same index tags the
 * AlertDialogAction. Each run builds new state and dispatcher objects, so running the task twice
 * pauses twice.
 */
package diagno.tests.dispatch;

import app.diagno.logging.DiagnoCallbackPresenter;

import app.diagno.actions.FunctionDispatcher;

import app.diagnostic.multimedia.MultimediaTestController;

import app.diagno.speaker.SpeakerTestPresenter;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel;
import in.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel;
import in.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;
import in.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel;
import in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel;
import in.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel;
import in.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel;

import kotlin.jvm.functions.Function0;

public final class PauseTask implements Runnable {
    /**
     * Owner of the view model; its type must match branch. Branches 0 to 5, 7 and 8 expect a
     * MultimediaTestController, 6 a SpeakerTestPresenter, and 9 or any other value a
     * DiagnoCallbackPresenter. A mismatch throws ClassCastException when run.
     */
    public final Object receiver;
    public final String label;
    public final String detail;
    public final String code;
    public final String message;
    /**
     * Both callbacks are only forwarded to AlertDialogAction; the task never calls them itself.
     */
    public final Function0 onSuccess;
    public final Function0 onFailure;
    /**
     * Selects the case in run. Values outside 0 to 9 fall to the default case, which tags the
     * action with 10 whatever the real value, so 12 behaves exactly like 10.
     */
    public final int branch;

    /**
     * Arguments map one to one onto the fields. Nothing is checked here, so a wrong receiver or
     * branch only shows up when run is called.
     */
    public PauseTask(Object receiver, String label, String detail, String code, String message, Function0 onSuccess, Function0 onFailure, int branch) {
        this.branch = branch;
        this.receiver = receiver;
        this.label = label;
        this.detail = detail;
        this.code = code;
        this.message = message;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    // Each branch pauses a different test's view model with a pending state.
    @Override
    public final void run() {
        switch (branch) {
            case 0: {
                // The controller's view model is cast to this branch's concrete type. The pending
                // state wraps an AlertDialogAction built from the same fields and tagged with this
                // branch's index. The fourth argument (no custom config) is null.
                MultimediaTestController owner = (MultimediaTestController) receiver;
                ((BoxEarSpeakerViewModel) owner.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new AlertDialogAction(owner, label, detail, code, message, onSuccess, onFailure, 0), null), new FunctionDispatcher(17));
                return;
            }
            case 1: {
                // From here the multimedia cases differ only in the view model class cast to and
                // the index given to the action. The cast fails if the controller holds a
                // different test's view model.
                MultimediaTestController owner = (MultimediaTestController) receiver;
                ((GarneViaViewModel) owner.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new AlertDialogAction(owner, label, detail, code, message, onSuccess, onFailure, 1), null), new FunctionDispatcher(17));
                return;
            }
            case 2: {
                MultimediaTestController owner = (MultimediaTestController) receiver;
                ((IxneLixViewModel) owner.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new AlertDialogAction(owner, label, detail, code, message, onSuccess, onFailure, 2), null), new FunctionDispatcher(17));
                return;
            }
            case 3: {
                MultimediaTestController owner = (MultimediaTestController) receiver;
                ((FCheckEarSpeakerViewModel) owner.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new AlertDialogAction(owner, label, detail, code, message, onSuccess, onFailure, 3), null), new FunctionDispatcher(17));
                return;
            }
            case 4: {
                MultimediaTestController owner = (MultimediaTestController) receiver;
                ((BrineMexViewModel) owner.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new AlertDialogAction(owner, label, detail, code, message, onSuccess, onFailure, 4), null), new FunctionDispatcher(17));
                return;
            }
            case 5: {
                MultimediaTestController owner = (MultimediaTestController) receiver;
                ((FCheckSpeakerViewModel) owner.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new AlertDialogAction(owner, label, detail, code, message, onSuccess, onFailure, 5), null), new FunctionDispatcher(17));
                return;
            }
            case 6: {
                // SpeakerTestPresenter exposes a typed view model, so this case needs no cast on
                // it.
                SpeakerTestPresenter owner = (SpeakerTestPresenter) receiver;
                owner.viewModel.onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new AlertDialogAction(owner, label, detail, code, message, onSuccess, onFailure, 6), null), new FunctionDispatcher(17));
                return;
            }
            case 7: {
                MultimediaTestController owner = (MultimediaTestController) receiver;
                ((PrinoLiaViewModel) owner.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new AlertDialogAction(owner, label, detail, code, message, onSuccess, onFailure, 7), null), new FunctionDispatcher(17));
                return;
            }
            case 8: {
                // Same controller type as case 7 but a separate data view model class, so the two
                // branches are not interchangeable.
                MultimediaTestController owner = (MultimediaTestController) receiver;
                ((PrinoLiaDataViewModel) owner.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new AlertDialogAction(owner, label, detail, code, message, onSuccess, onFailure, 8), null), new FunctionDispatcher(17));
                return;
            }
            case 9: {
                // Live-call tests go through DiagnoCallbackPresenter. This case expects the base
                // live-call view model, and the default case expects the eSIM one.
                DiagnoCallbackPresenter owner = (DiagnoCallbackPresenter) receiver;
                ((BaseLiveCallViewModel) owner.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new AlertDialogAction(owner, label, detail, code, message, onSuccess, onFailure, 9), null), new FunctionDispatcher(17));
                return;
            }
            default: {
                DiagnoCallbackPresenter owner = (DiagnoCallbackPresenter) receiver;
                ((EsimLiveCallViewModel) owner.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new AlertDialogAction(owner, label, detail, code, message, onSuccess, onFailure, 10), null), new FunctionDispatcher(17));
                return;
            }
        }
    }
}
