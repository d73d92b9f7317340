/*
 * Runs one of two steps against a PhotoCameraDiagnoseController, chosen by action. Action 0 starts
 * a photo capture and posts a check to run 9 seconds later; any other value is that check. Both
 * steps share the controller's captureInProgress flag: the capture step clears it, and the check
 * fails the test through complete() if the flag is still false.
 */
package app.camera.test;

import androidx.camera.core.ImageCapture;

import app.capture2.CallbackHolder;

import in.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;

import java.io.File;
import java.io.IOException;

import callback.ConstraintAnchor;

public final class CaptureTimeoutTask implements Runnable {
    public final int action;
    public final PhotoCameraDiagnoseController controller;

    public CaptureTimeoutTask(PhotoCameraDiagnoseController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PhotoCameraDiagnoseController photoCameraController = this.controller;
                // The flag is cleared before the capture, so the delayed check sees false unless
                // something sets it to true within the 9 seconds.
                photoCameraController.captureInProgress = false;
                File photoFile;
                try {
                    photoFile = File.createTempFile("photo_diag", ".jpg", photoCameraController.application.getCacheDir());
                } catch (IOException e) {
                    // Written as a throw so the compiler treats this branch as ending and
                    // photoFile as assigned after the try. The IOException itself still propagates
                    // unchanged.
                    throw rethrow(e);
                }
                CallbackHolder callback = new CallbackHolder(photoFile);
                ImageCapture cameraController = this.controller.cameraController;
                // With no ImageCapture no picture is taken, but the check below is still posted.
                // Because the flag stays false, that check ends the test as a failure after 9000
                // ms.
                if (cameraController != null) {
                    cameraController.takePicture(callback, this.controller.executor, new ConstraintAnchor(25, this.controller, photoFile));
                }

                this.controller.previewView.postDelayed(new CaptureTimeoutTask(this.controller, 1), 9000L);
                return;
            default:
                // When the flag is true at this point, the check does nothing and leaves the
                // result to other code.
                if (!this.controller.captureInProgress) {
                    FCheckPhotoCameraViewModel fCheckPhotoCameraViewModel = this.controller.viewModel;
                    if (fCheckPhotoCameraViewModel != null) {
                        fCheckPhotoCameraViewModel.appendAndSaveString("capturePhoto_timeout");
                    }
                    this.controller.status = new TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR);
                    this.controller.complete();
                    return;
                }
                return;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
