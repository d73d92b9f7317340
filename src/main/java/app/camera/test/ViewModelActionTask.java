/*
 * Runs one of five view-model actions chosen by an integer code. Codes 0 and 2 show an error and
 * exit, 1 starts the camera test, 3 checks permission on resume, and any other code fetches the
 * local status.
 */
package app.camera.test;

import dispatch.MainDispatcher;

import dispatch.DispatchRunnable;

import android.app.Application;

import androidx.core.content.ContextCompat;

import G.d_2;

import in.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel;

public final class ViewModelActionTask implements Runnable {
    public final int action;
    public final FCheckPhotoCameraViewModel viewModel;

    public ViewModelActionTask(FCheckPhotoCameraViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                viewModel.showErrorAndExit("Failed to get status. Please try again later.");
                return;
            case 1:
                // checkPreconditions already fails and completes the test when the hardware is
                // missing, so the else branch only logs.
                if (viewModel.getPhotoCameraController().checkPreconditions()) {
                    PhotoCameraDiagnoseController photoCameraController = viewModel.getPhotoCameraController();

                    MainDispatcher mainDispatcher = MainDispatcher.INSTANCE;
                    Application application = photoCameraController.application;

                    d_2 camera = com.bumptech.glide.c_2.cameraProviderFuture(application);
                    // The listener is a DispatchRunnable of kind 5 holding the returned object and
                    // the controller. It is registered to run on the application's main-thread
                    // executor.
                    camera.addListener(new DispatchRunnable(5, camera, photoCameraController), ContextCompat.getMainExecutor(application));
                } else {
                    viewModel.appendAndSaveString("preConditionFailed");
                }
                return;
            case 2:
                viewModel.showErrorAndExit("Failed to send status. Please try again later.");
                return;
            case 3:
                FCheckPhotoCameraViewModel.checkPermissionOnResume(viewModel);
                return;
            default:
                FCheckPhotoCameraViewModel.fetchStatusLocal(viewModel);
                return;
        }
    }
}
