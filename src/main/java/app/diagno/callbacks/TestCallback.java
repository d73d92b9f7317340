package app.diagno.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import in.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel;

/**
 * The GarneVia test's skip handler, which GarneViaDefaultAction invokes from the controller's dialog
 * buttons: it skips the test. DiagnoStateCollector builds it with kind 1.
 */
public final class TestCallback implements Function0 {
    public final GarneViaViewModel viewModel;
    public final int kind;

    public TestCallback(GarneViaViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onSkip();
        return Unit.INSTANCE;
    }
}
