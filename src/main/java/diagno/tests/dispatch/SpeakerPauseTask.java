package diagno.tests.dispatch;

import app.diagno.actions.FunctionDispatcher;

import app.diagnostic.multimedia.MultimediaTestController;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

/**
 * Case 0 and the default both pause the view model and differ only in the action carried by the
 * pending state.
 */
public final class SpeakerPauseTask implements Runnable {
    public final int actionIndex;

    public final MultimediaTestController owner;

    public SpeakerPauseTask(MultimediaTestController owner, int actionIndex) {
        this.actionIndex = actionIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (actionIndex) {
            case 0:
                ((BoxEarSpeakerViewModel) this.owner.viewModel)
                        .onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new FunctionDispatcher(17),
                        null), new FunctionDispatcher(17));
                return;
            case 1: {
                MultimediaTestController owner = this.owner;
                // Only an attached dialog is removed. Otherwise nothing happens, and the test is
                // not resumed.
                View dialogView = (View) owner.dialogView;
                BoxEarSpeakerViewModel viewModel = (BoxEarSpeakerViewModel) owner.viewModel;
                if (dialogView != null && dialogView.isAttachedToWindow()) {
                    AlertDialogHelper.removeAlertDialog((View) owner.dialogView);
                    owner.dialogView = null;
                    // A skipped test stays skipped; otherwise finished is reset and the test
                    // resumes.
                    if (!Intrinsics.areEqual(viewModel.getCurrentStatus().getValue(), DiagnoState.Skipped.INSTANCE)) {
                        owner.finished = false;
                        viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                    }
                }
                return;
            }
            default: {
                // The pending state carries IntentLaunchAction case 1, which shows the dialog.
                MultimediaTestController owner = this.owner;
                ((BoxEarSpeakerViewModel) owner.viewModel)
                        .onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new IntentLaunchAction(owner, 1),
                        null), new FunctionDispatcher(17));
                return;
            }
        }
    }
}
