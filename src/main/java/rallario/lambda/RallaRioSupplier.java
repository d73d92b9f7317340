/*
 * Packs an Application, a view model and an index into a no-argument Kotlin function, so one class
 * can serve as four controller factories. Each invoke calls the selected static method again and
 * keeps no result.
 */
package rallario.lambda;

import android.app.Application;

import in.dortavel.diagno.sensors.tests.rallario.RallaRioViewModel;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the view model's application-based lambdas, chosen by which.
public final class RallaRioSupplier implements Function0 {
    public final int which;
    public final Application application;
    public final RallaRioViewModel viewModel;

    public RallaRioSupplier(Application application, RallaRioViewModel viewModel, int which) {
        this.which = which;
        this.application = application;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                return RallaRioViewModel.createFirstController(application, viewModel);
            case 1:
                return RallaRioViewModel.createSecondController(application, viewModel);
            case 2:
                return RallaRioViewModel.createThirdController(application, viewModel);
            // Index 3, and any value outside 0 to 2, including negatives, goes to the fourth
            // factory.
            default:
                return RallaRioViewModel.createFourthController(application, viewModel);
        }
    }
}
