/*
 * Runs one of three steps of the live call dialog flow on a shared DiagnoCallbackPresenter,
 * selected by an action code. Code 0 and any code other than 1 pause the presenter's
 * BaseLiveCallViewModel with a Pending state that carries a LiveCallCallback2. Code 1 removes the
 * enter-value dialog and, unless the test is skipped, resumes.
 */
package app.livecall.actions;

import app.diagno.logging.DiagnoCallbackPresenter;

import app.diagno.actions.FunctionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

public final class LiveCallRunnable implements Runnable {

    public final int $action;

    public final DiagnoCallbackPresenter $presenter;

    @Override
    public final void run() {
        switch ($action) {
            case 0:
                DiagnoCallbackPresenter presenter = this.$presenter;
                ((BaseLiveCallViewModel) presenter.viewModel).onPause(
                        new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new LiveCallCallback2(presenter, 1), null),
                        new FunctionDispatcher(17)
                );
                return;
            case 1:
                DiagnoCallbackPresenter presenter2 = this.$presenter;
                AlertDialogHelper.removeAlertDialog((View) presenter2.dialogView);
                // Cleared after removal so the presenter keeps no reference to the removed view.
                presenter2.dialogView = null;
                BaseLiveCallViewModel viewModel = (BaseLiveCallViewModel) presenter2.viewModel;
                // Resume is skipped only when the current status equals DiagnoState.Skipped; any
                // other status, including a null value, leads to onResume.
                if (!Intrinsics.areEqual(viewModel.getCurrentStatus().getValue(), DiagnoState.Skipped.INSTANCE)) {
                    viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                }
                return;
            default:
                DiagnoCallbackPresenter presenter3 = this.$presenter;
                ((BaseLiveCallViewModel) presenter3.viewModel).onPause(
                        new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new LiveCallCallback2(presenter3, 4), null),
                        new FunctionDispatcher(17)
                );
                return;
        }
    }

    public LiveCallRunnable(DiagnoCallbackPresenter presenter, int action) {
        this.$action = action;
        this.$presenter = presenter;
    }
}
