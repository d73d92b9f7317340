/*
 * Zero-argument action on a BrineMexViewModel. Kind 0 calls onSkip and returns Unit, and any other
 * kind returns whatever BrineMexViewModel.onResumeStep yields. BrineMexCallback invokes it through
 * the controller's helper for its kinds other than 0 and 3.
 */
package diagno.mictest;

import kotlin.Unit;

import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;

import kotlin.jvm.functions.Function0;

public final class BrineMexSkipAction implements Function0 {
    public final int kind;
    public final BrineMexViewModel viewModel;

    public BrineMexSkipAction(BrineMexViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onSkip();
                return Unit.INSTANCE;
            default:
                BrineMexViewModel brineMexViewModel = this.viewModel;
                return BrineMexViewModel.onResumeStep(brineMexViewModel);
        }
    }
}
