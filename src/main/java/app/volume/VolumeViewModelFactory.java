/*
 * Creates a controller from the stored Application each time it is invoked: kind 0 asks
 * FCheckVolumeButtonViewModel, and any other kind asks VolumeButtonViewModel.
 */
package app.volume;

import android.app.Application;

import in.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeButtonViewModel;
import in.dortavel.diagno.device.tests.volumebutton.VolumeButtonViewModel;

import kotlin.jvm.functions.Function0;

public final class VolumeViewModelFactory implements Function0 {
    public final int kind;
    public final Application application;

    public VolumeViewModelFactory(Application application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> FCheckVolumeButtonViewModel.createController(application);
            default -> VolumeButtonViewModel.createController(this.application);
        };
    }
}
