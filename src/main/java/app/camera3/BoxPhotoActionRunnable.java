/*
 * Runs one of three box-photo view model actions, chosen by mode. Mode 0 starts camera setup if
 * the controller reports the camera as supported, mode 1 runs checkPermissionOnResume, and any
 * other mode runs fetchStatus.
 */
package app.camera3;

import android.content.Context;

import dispatch.DispatchRunnable;

import kotlin.jvm.internal.Intrinsics;

import in.dortavel.diagno.cam.tests.boxphoto.BoxPhotoCameraViewModel;

public final class BoxPhotoActionRunnable implements Runnable {
    public final int mode;
    public final BoxPhotoCameraViewModel model;

    public BoxPhotoActionRunnable(BoxPhotoCameraViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // When the camera is missing, checkCameraSupport may already have reported a
                // NOT_SUPPORTED result, and setup is skipped.
                if (this.model.getBoxPhotoCameraController().checkCameraSupport()) {
                    CameraDiagnoseController controller = this.model.getBoxPhotoCameraController();
                    // getClass() here only forces a NullPointerException if the controller is
                    // null.
                    controller.getClass();
                    Q.e_2 companion = Q.e_2.g;
                    Context context = controller.previewView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    G.d_2 future = com.bumptech.glide.c_2.cameraProviderFuture(context);
                    // The DispatchRunnable with code 3 is registered as a listener on the future
                    // and runs on the application's main executor once the future completes.
                    future.a(
                            new DispatchRunnable(3, future, controller),
                            androidx.core.content.ContextCompat.getMainExecutor(controller.application)
                    );
                }
                break;
            case 1:
                BoxPhotoCameraViewModel.checkPermissionOnResume(this.model);
                break;
            default:
                BoxPhotoCameraViewModel.fetchStatus(this.model);
                break;
        }
    }
}
