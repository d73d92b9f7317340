/*
 * Runnable that performs controller cleanup for the volume button test: kind 0 calls
 * releaseController and any other kind calls stopController, both on the view model given at
 * construction.
 */
package app.volume;

import in.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeButtonViewModel;

public final class VolumeTestRunnable implements Runnable {
    public final int kind;
    public final FCheckVolumeButtonViewModel viewModel;

    public VolumeTestRunnable(FCheckVolumeButtonViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> FCheckVolumeButtonViewModel.releaseController(this.viewModel);
            default -> {
                FCheckVolumeButtonViewModel.stopController(this.viewModel);
            }
        }
    }
}
