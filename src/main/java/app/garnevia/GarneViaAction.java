/*
 * Wraps a GarneViaViewModel and an index as a no-argument callback. Index 0 returns whatever
 * setupAndCheckPermission produces, and every other index calls onSkip and returns Unit.
 */
package app.garnevia;

import kotlin.Unit;

import in.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel;

import kotlin.jvm.functions.Function0;

public final class GarneViaAction implements Function0 {
    public final int index;
    public final GarneViaViewModel viewModel;

    public GarneViaAction(GarneViaViewModel garneViaViewModel, int i) {
        this.index = i;
        this.viewModel = garneViaViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return GarneViaViewModel.setupAndCheckPermission(this.viewModel);
            // Any index other than 0 lands here, so 1 and -3 both skip.
            default:
                this.viewModel.onSkip();
                return Unit.INSTANCE;
        }
    }
}
