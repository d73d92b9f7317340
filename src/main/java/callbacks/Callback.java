package callbacks;

import kotlin.Unit;

import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel;

import kotlin.jvm.functions.Function0;

/**
 * The PrinoLia test's skip handler: the dialogs' skip buttons invoke it through the controller's
 * helper, and it skips the test.
 */
public final class Callback implements Function0 {
    public final int kind;
    public final PrinoLiaViewModel viewModel;

    public Callback(PrinoLiaViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onSkip();
        return Unit.INSTANCE;
    }
}
