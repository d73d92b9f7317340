package tasks;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import app.camera3.CameraDiagnoseController;

import crashdata.UserInfoStore;

import fcheck.FCheckTask;

import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;

import java.io.File;
import java.io.IOException;

/**
 * Deferred steps picked by kind: 1 is the box photo test's photo, taken 2000 ms after its camera is
 * bound (dispatch.DispatchRunnable kind 3): it passes as the FCheck photo does (FCheckTask.passes,
 * with the controller's colour distance and camera accuracy); a photo that can't be taken fails
 * with INITIALIZATION_ERROR. Kind 4 writes the crash reporter's changed user id.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                capture((CameraDiagnoseController) this.target);
                return;
            default:
                ((UserInfoStore) this.target).persistUserId();
                return;
        }
    }

    private static void capture(CameraDiagnoseController controller) {
        ImageCapture capture = controller.secondaryHelper;
        if (capture == null) {
            return;
        }
        File file;
        try {
            file = File.createTempFile("photo_diag", ".jpg", controller.application.getCacheDir());
        } catch (IOException e) {
            fail(controller);
            return;
        }
        capture.takePicture(new ImageCapture.OutputFileOptions(file), controller.executor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(ImageCapture.OutputFileResults results) {
                controller.failStatus = FCheckTask.passes(file, controller.timeoutSeconds, controller.index) ? null : new TestResultStatus.FAIL(ResultFailReason.NONE);
                controller.reportResult();
            }

            @Override
            public void onError(ImageCaptureException exception) {
                fail(controller);
            }
        });
    }

    private static void fail(CameraDiagnoseController controller) {
        controller.failStatus = new TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR);
        controller.reportResult();
    }
}
