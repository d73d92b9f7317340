package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel;

/**
 * The PrinoLia test's skip handler, which prinolia.PrinoLiaAction invokes from the controller's dialog
 * buttons: it skips the test. DiagnoStateCollector builds it with kind 1.
 */
public final class Callback implements Function0 {
    public final PrinoLiaViewModel viewModel;
    public final int kind;

    public Callback(PrinoLiaViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onSkip();
        return Unit.INSTANCE;
    }
}
