/*
 * Holds posted tasks that control the mic-test dialog and the pause and resume state of a
 * MultimediaTestController's PrinoLiaDataViewModel, with the kind field choosing the branch. Kind
 * 0 removes a shown dialog and resumes the test unless it was skipped. Kind 1 pauses with a
 * pending state that carries the mic-dialog callback. Other kinds pause with a pending state that
 * carries no dialog.
 */
package app.dorbedor;

import app.diagnostic.multimedia.MultimediaTestController;

import app.diagno.actions.FunctionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

public final class PrinoLiaRunnable implements Runnable {
    public final int kind;
    public final MultimediaTestController controller;

    public PrinoLiaRunnable(MultimediaTestController multimediaTestController, int i) {
        this.kind = i;
        this.controller = multimediaTestController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PrinoLiaDataViewModel prinoLiaDataViewModel = (PrinoLiaDataViewModel) this.controller.viewModel;
                View view = (View) this.controller.dialogView;
                // If no dialog was stored, or it has already left the window, nothing happens. The
                // stored reference is also left in place.
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
                // The dialog is removed and the reference cleared before the skip check, so a
                // skipped test also loses its dialog.
                AlertDialogHelper.removeAlertDialog((View) this.controller.dialogView);
                this.controller.dialogView = null;
                if (Intrinsics.areEqual(prinoLiaDataViewModel.getCurrentStatus().getValue(), DiagnoState.Skipped.INSTANCE)) {
                    return;
                }
                // The finished flag is cleared before resuming, so a test that was paused by the
                // dialog can run to completion again.
                this.controller.finished = false;
                prinoLiaDataViewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                return;
            // The pending state carries PrinoLiaCallback2 kind 2, which builds the mic-test alert
            // and stores it in dialogView for kind 0 to remove.
            case 1:
                ((PrinoLiaDataViewModel) this.controller.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new PrinoLiaCallback2(this.controller, 2), null), new FunctionDispatcher(17));
                return;
            // Kind 2 and above pause the same way, but FunctionDispatcher 17 takes the place of
            // the dialog callback, so no mic-test alert is attached.
            default:
                ((PrinoLiaDataViewModel) this.controller.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new FunctionDispatcher(17), null), new FunctionDispatcher(17));
                return;
        }
    }
}
