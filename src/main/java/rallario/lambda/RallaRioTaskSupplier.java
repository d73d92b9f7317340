/*
 * Binds a view model and an index into a no-argument Kotlin function, so one class can serve as
 * five value readers. Each invoke calls the selected static reader again and caches nothing.
 */
package rallario.lambda;

import in.dortavel.diagno.sensors.tests.rallario.RallaRioViewModel;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the view model's lambdas, chosen by which.
public final class RallaRioTaskSupplier implements Function0 {
    public final int which;
    public final RallaRioViewModel viewModel;

    public RallaRioTaskSupplier(RallaRioViewModel viewModel, int which) {
        this.which = which;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                return RallaRioViewModel.readFirstValue(viewModel);
            case 1:
                return RallaRioViewModel.readSecondValue(viewModel);
            case 2:
                return RallaRioViewModel.readThirdValue(viewModel);
            case 3:
                return RallaRioViewModel.readFourthValue(viewModel);
            // Indices of 4 and above, and negatives, read the fifth value.
            default:
                return RallaRioViewModel.readFifthValue(viewModel);
        }
    }
}
