/*
 * Wraps a RallaRioViewModel and an index as a two-argument Kotlin function, so one class can serve
 * as four separate result callbacks. Each invoke casts its arguments and forwards the result and
 * state, with the view model, to the static method the index selects.
 */
package rallario.lambda;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.sensors.tests.rallario.RallaRioViewModel;

// Dispatches a diagnose result to one of the view model's result lambdas, chosen by which.
public final class RallaRioResultHandler implements kotlin.jvm.functions.Function2 {
    public final int which;
    public final RallaRioViewModel viewModel;

    public RallaRioResultHandler(RallaRioViewModel viewModel, int which) {
        this.which = which;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int which = this.which;
        // A first argument that is not a DiagnoseResult, or a second that is not a DiagnoState,
        // throws ClassCastException before dispatch.
        DiagnoseResult result = (DiagnoseResult) obj;
        DiagnoState state = (DiagnoState) obj2;
        switch (which) {
            case 0:
                return RallaRioViewModel.onFirstResult(viewModel, result, state);
            case 1:
                return RallaRioViewModel.onSecondResult(viewModel, result, state);
            case 2:
                return RallaRioViewModel.onThirdResult(viewModel, result, state);
            // Any index other than 0, 1 or 2, including negatives, lands here.
            default:
                return RallaRioViewModel.onFourthResult(viewModel, result, state);
        }
    }
}
