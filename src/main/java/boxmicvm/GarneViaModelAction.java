package boxmicvm;

import kotlin.Unit;

import in.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel;

import kotlin.jvm.functions.Function0;

/**
 * The GarneVia test's skip handler: the dialogs' skip buttons invoke it through the controller's
 * helper, and it skips the test.
 */
public final class GarneViaModelAction implements Function0 {
    public final int kind;
    public final GarneViaViewModel viewModel;

    public GarneViaModelAction(GarneViaViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onSkip();
        return Unit.INSTANCE;
    }
}
