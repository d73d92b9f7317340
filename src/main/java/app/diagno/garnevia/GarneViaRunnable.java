/*
 * A Runnable that drives a MultimediaTestController's GarneViaViewModel according to kind. Kinds 0
 * and 1 pause the test with a Pending state whose reason is None. Kind 1 also places
 * GarneViaResultHandler kind 1, the handler that shows the prompt dialog, into that state. Any
 * other kind dismisses the dialog stored in dialogView and resumes the test.
 */
package app.diagno.garnevia;

import app.diagno.actions.FunctionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.diagnostic.multimedia.MultimediaTestController;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

public final class GarneViaRunnable implements Runnable {
    public final int kind;
    public final MultimediaTestController owner;

    public GarneViaRunnable(MultimediaTestController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((GarneViaViewModel) this.owner.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new FunctionDispatcher(17), null), new FunctionDispatcher(17));
                return;
            case 1:
                ((GarneViaViewModel) this.owner.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new GarneViaResultHandler(this.owner, 1), null), new FunctionDispatcher(17));
                return;
            default:
                MultimediaTestController controller = this.owner;
                View dialogView = (View) controller.dialogView;
                GarneViaViewModel viewModel = (GarneViaViewModel) controller.viewModel;
                // Nothing happens when no dialog is stored or the stored view is no longer
                // attached, so in that case the test is not resumed here either.
                if (dialogView != null && dialogView.isAttachedToWindow()) {
                    AlertDialogHelper.removeAlertDialog((View) controller.dialogView);
                    // With the reference cleared, a later run of this kind finds null and does
                    // nothing.
                    controller.dialogView = null;
                    // A skipped test stays skipped: finished is reset and onResume is called only
                    // when the current status is something other than Skipped.
                    if (!Intrinsics.areEqual(viewModel.getCurrentStatus().getValue(), DiagnoState.Skipped.INSTANCE)) {
                        controller.finished = false;
                        viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
