package lambdas;

import in.dortavel.diagno.cam.tests.torch.FlashlightViewModel;

/**
 * Work the torch test posts to the main looper, chosen by kind: 0 stops the flashlight on pause,
 * 1 stops it on stop, 2 checks the camera permission again on resume.
 */
public final class HandlerPostLambda implements Runnable {
    public final FlashlightViewModel model;
    public final int kind;

    public HandlerPostLambda(FlashlightViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FlashlightViewModel.stopFlashlight(this.model);
                return;
            case 1:
                FlashlightViewModel.stopHelperOnStop(this.model);
                return;
            default:
                FlashlightViewModel.recheckPermission(this.model);
        }
    }
}
