/*
 * Runnable that performs one action on a PhotoCameraControllerX, chosen by kind: kinds 0 and 1
 * pause the controller, kind 2 runs the static photo-capture callback, and any other kind runs the
 * static capture-timeout handler.
 */
package app.diagno.fragments2;

import in.dortavel.diagno.cam.tests.photo.PhotoCameraControllerX;

public final class CameraPauseTask implements Runnable {

    public CameraPauseTask(PhotoCameraControllerX photoCameraControllerX, int kind) {
        this.kind = kind;
        this.controller = photoCameraControllerX;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PhotoCameraControllerX photoCameraControllerX = this.controller;
                // The controller may be null, and pausing is then skipped silently.
                if (photoCameraControllerX != null) {
                    photoCameraControllerX.onPause();
                    return;
                }
                return;
            case 1:
                PhotoCameraControllerX photoCameraControllerX2 = this.controller;
                if (photoCameraControllerX2 != null) {
                    photoCameraControllerX2.onPause();
                    return;
                }
                return;
            case 2:
                // The static helpers get the controller exactly as stored, null included, with no
                // check here.
                PhotoCameraControllerX.capturePhotoCallback(this.controller);
                return;
            default:
                PhotoCameraControllerX.onCaptureTimeout(this.controller);
                return;
        }
    }
    public final PhotoCameraControllerX controller;
    public final int kind;
}
