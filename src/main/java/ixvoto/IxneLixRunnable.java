/*
 * Runnable steps that pause or dismiss a multimedia test on a controller. The default kind pauses
 * with a Pending state carrying a kind-3 IxneLixCallback, which shows the dialog. Kind 1 pauses
 * with the same Pending shape but a FunctionDispatcher in that slot. Kind 0 removes a shown dialog
 * and resumes the test unless its status is Skipped.
 */
package ixvoto;

import app.diagno.actions.FunctionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.diagnostic.multimedia.MultimediaTestController;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

public final class IxneLixRunnable implements Runnable {
    public final int kind;
    public final MultimediaTestController target;
    
    public IxneLixRunnable(MultimediaTestController target, int n) {
        this.kind = n;
        this.target = target;
    }
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final MultimediaTestController target = this.target;
        switch (kind) {
        default: {
            ((IxneLixViewModel)target.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new IxneLixCallback(target, 3), null), new FunctionDispatcher(17));
            return;
        }
        case 1: {
            ((IxneLixViewModel)target.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new FunctionDispatcher(17), null), new FunctionDispatcher(17));
            return;
        }
        case 0: {
            View view = (View)target.dialogView;
            IxneLixViewModel ixneLixViewModel = (IxneLixViewModel)target.viewModel;
            // Nothing happens when no dialog is stored or its view is detached; in the detached
            // case dialogView keeps the old view.
            if (view == null || !view.isAttachedToWindow()) {
                return;
            }
            AlertDialogHelper.removeAlertDialog((View)target.dialogView);
            // Clearing dialogView makes a second run of kind 0 return early.
            target.dialogView = null;
            // A Skipped status leaves finished untouched and does not resume.
            if (!Intrinsics.areEqual(ixneLixViewModel.getCurrentStatus().getValue(), DiagnoState.Skipped.INSTANCE)) {
                target.finished = false;
                ixneLixViewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
            }
            return;
        }
        }
    }
}
