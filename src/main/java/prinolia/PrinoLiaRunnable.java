/*
 * Runnable that pauses or resumes the controller's PrinoLiaViewModel, chosen by switching_field.
 * Kind 0 pauses with a Pending state whose handler is a kind-3 PrinoLiaResultHandler, the one that
 * shows the alert dialog. Kind 1 dismisses that dialog and, unless the test was skipped, clears
 * finished and resumes the view model. Any other kind pauses with a Pending state that holds only
 * a FunctionDispatcher, so no dialog is offered. Kinds 0 and 1 communicate through the
 * controller's dialogView field.
 */
package prinolia;

import app.diagno.actions.FunctionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

import app.diagnostic.multimedia.MultimediaTestController;

public final class PrinoLiaRunnable implements Runnable {
    public final int switching_field;
    public final MultimediaTestController controller;

    public PrinoLiaRunnable(MultimediaTestController multimediaTestController, int i) {
        this.switching_field = i;
        this.controller = multimediaTestController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                MultimediaTestController multimediaTestController = this.controller;
                DiagnoState.Pending pending = new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new PrinoLiaResultHandler(multimediaTestController, 3), null);
                ((PrinoLiaViewModel) multimediaTestController.viewModel).onPause(pending, new FunctionDispatcher(17));
                return;
            case 1:
                MultimediaTestController multimediaTestController2 = this.controller;
                View view = (View) multimediaTestController2.dialogView;
                PrinoLiaViewModel prinoLiaViewModel = (PrinoLiaViewModel) multimediaTestController2.viewModel;
                // A missing or detached dialog makes this run a no-op, and dialogView is left as
                // it was.
                if (view != null && view.isAttachedToWindow()) {
                    AlertDialogHelper.removeAlertDialog((View) multimediaTestController2.dialogView);
                    // Clearing the field means a second kind-1 run finds null and does nothing.
                    multimediaTestController2.dialogView = null;
                    // A Skipped status keeps the dialog removed but leaves finished unchanged and
                    // the view model paused.
                    if (!Intrinsics.areEqual(prinoLiaViewModel.getCurrentStatus().getValue(), DiagnoState.Skipped.INSTANCE)) {
                        multimediaTestController2.finished = false;
                        prinoLiaViewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                        return;
                    }
                    return;
                }
                return;
            default:
                ((PrinoLiaViewModel) this.controller.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new FunctionDispatcher(17), null), new FunctionDispatcher(17));
                return;
        }
    }
}
