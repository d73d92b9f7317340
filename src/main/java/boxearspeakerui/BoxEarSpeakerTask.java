package boxearspeakerui;

import android.view.View;

import app.diagno.actions.FunctionDispatcher;
import app.diagnostic.multimedia.MultimediaTestController;
import in.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

/**
 * Posted by the controller of the BoxEarSpeaker test. Mode 1 removes the audio dialog and resumes the
 * test; mode 2 pauses the test until the user has turned the volume up, with the resume
 * dialog of BoxEarSpeakerResultHandler kind 2 as its pending step; any other mode just pauses it.
 */
public final class BoxEarSpeakerTask implements Runnable {
    public final MultimediaTestController controller;
    public final int mode;

    public BoxEarSpeakerTask(MultimediaTestController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public final void run() {
        MultimediaTestController controller = this.controller;
        BoxEarSpeakerViewModel viewModel = (BoxEarSpeakerViewModel) controller.viewModel;
        switch (this.mode) {
            case 1: {
                View dialogView = (View) controller.dialogView;
                // Nothing to do once the dialog is gone or was never shown.
                if (dialogView == null || !dialogView.isAttachedToWindow()) {
                    return;
                }
                AlertDialogHelper.removeAlertDialog(dialogView);
                controller.dialogView = null;
                // A skipped test loses its dialog but is not resumed.
                if (viewModel.getCurrentStatus().getValue() == DiagnoState.Skipped.INSTANCE) {
                    return;
                }
                controller.finished = false;
                viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                return;
            }
            case 2:
                viewModel.onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new BoxEarSpeakerResultHandler(controller, 2), null), new FunctionDispatcher(17));
                return;
            default:
                viewModel.onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new FunctionDispatcher(17), null), new FunctionDispatcher(17));
        }
    }
}
