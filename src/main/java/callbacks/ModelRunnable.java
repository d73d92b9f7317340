package callbacks;

import in.dortavel.diagno.cam.tests.video.VideoCameraViewModel;

/**
 * Main-looper task of VideoCameraViewModel, chosen by {@code kind}: 0 releases the video
 * controller after a stop, 1 checks the permissions after a resume.
 */
public final class ModelRunnable implements Runnable {
    public final VideoCameraViewModel model;
    public final int kind;

    public ModelRunnable(VideoCameraViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                VideoCameraViewModel.releaseController(model);
                break;
            default:
                VideoCameraViewModel.checkPermissionOnResume(model);
                break;
        }
    }
}
