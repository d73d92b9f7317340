/*
 * Function0 callback on the volume button view model: kind 0 returns whatever startTestOnResume
 * gives, while every other kind calls onSkip and returns Unit.
 */
package app.volume;

import kotlin.Unit;

import in.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeButtonViewModel;

import kotlin.jvm.functions.Function0;

public final class VolumeSkipAction implements Function0 {
    public final int kind;
    public final FCheckVolumeButtonViewModel viewModel;

    public VolumeSkipAction(FCheckVolumeButtonViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> FCheckVolumeButtonViewModel.startTestOnResume(this.viewModel);
            default -> {
                this.viewModel.onSkip();
                yield Unit.INSTANCE;
            }
        };
    }
}
