/*
 * Runnable steps that pause or resume the BrineMexViewModel held by a MultimediaTestController.
 * Mode 1 pauses with a Pending state carrying a kind 2 BrineMexResultHandler, the handler that
 * shows the alert dialog and stores its view in dialogView. Mode 0 later removes that dialog and
 * resumes. Other modes pause with a FunctionDispatcher in place of the handler.
 */
package diagno.mictest;

import app.diagno.actions.FunctionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.diagnostic.multimedia.MultimediaTestController;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

public final class BrineMexTask implements Runnable {
    public final MultimediaTestController controller;
    public final int mode;

    public BrineMexTask(MultimediaTestController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MultimediaTestController controller = this.controller;
                View dialogView = (View) controller.dialogView;
                BrineMexViewModel viewModel = (BrineMexViewModel) controller.viewModel;
                // Returns when no dialog is stored or its view has left the window. Because the
                // reference is cleared below, a second run of mode 0 does nothing.
                if (dialogView == null || !dialogView.isAttachedToWindow()) {
                    return;
                }
                AlertDialogHelper.removeAlertDialog((View) controller.dialogView);
                controller.dialogView = null;
                // A test already in state Skipped keeps that state, but the dialog is still
                // removed first.
                if (Intrinsics.areEqual(viewModel.getCurrentStatus().getValue(), DiagnoState.Skipped.INSTANCE)) {
                    return;
                }
                controller.finished = false;
                viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                return;
            case 1:
                MultimediaTestController controller2 = this.controller;
                ((BrineMexViewModel) controller2.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new BrineMexResultHandler(controller2, 2), null), new FunctionDispatcher(17));
                return;
            default:
                ((BrineMexViewModel) this.controller.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new FunctionDispatcher(17), null), new FunctionDispatcher(17));
                return;
        }
    }
}
