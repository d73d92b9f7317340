/*
 * Runnable bound to one PhotoCameraViewModel: type 0 calls runCheckPermission on it and any other
 * type calls pauseControllerOf, so the same class can be posted for either action.
 */
package app.photo.actions;

import in.dortavel.diagno.cam.tests.photo.PhotoCameraViewModel;

public final class PhotoCameraRunnable implements Runnable {
    /**
     * Fixed at construction; only 0 is told apart from every other value.
     */
    public final int type;
    public final PhotoCameraViewModel viewModel;

    public PhotoCameraRunnable(PhotoCameraViewModel photoCameraViewModel, int type) {
        this.type = type;
        this.viewModel = photoCameraViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        PhotoCameraViewModel photoCameraViewModel = this.viewModel;
        switch (type) {
            case 0:
                PhotoCameraViewModel.runCheckPermission(photoCameraViewModel);
                return;
            default:
                PhotoCameraViewModel.pauseControllerOf(photoCameraViewModel);
                return;
        }
    }
}
