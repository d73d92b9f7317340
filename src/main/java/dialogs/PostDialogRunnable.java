package dialogs;

import app.diagno.actions.FunctionDispatcher;
import app.diagno.collectors.MicInvokeAction;
import app.diagno.logging.DiagnoCallbackPresenter;

import diagno.tests.dispatch.AlertDialogAction;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel;

import kotlin.jvm.functions.Function0;

/**
 * The mic test's delayed prompt (DiagnoCallbackPresenter.postDialog): pauses the mic view model
 * with a pending state whose callback shows the alert with one button, buttonText running
 * onPositive; invokeAction, when given, answers the other button.
 */
public final class PostDialogRunnable implements Runnable {
    public final DiagnoCallbackPresenter presenter;
    public final String message;
    public final String detail;
    public final String buttonText;
    public final MicInvokeAction invokeAction;
    public final Function0 onPositive;
    public final int kind;

    public PostDialogRunnable(DiagnoCallbackPresenter presenter, String message, String detail, String buttonText,
            MicInvokeAction invokeAction, Function0 onPositive, int kind) {
        this.presenter = presenter;
        this.message = message;
        this.detail = detail;
        this.buttonText = buttonText;
        this.invokeAction = invokeAction;
        this.onPositive = onPositive;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Index 10 is AlertDialogAction's DiagnoCallbackPresenter branch.
        AlertDialogAction showDialog = new AlertDialogAction(presenter, message, detail, buttonText, null, onPositive, invokeAction, 10);
        ((AbstMicViewModel) presenter.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, showDialog, null),
                new FunctionDispatcher(17));
    }
}
