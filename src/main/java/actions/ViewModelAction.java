package actions;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.network.tests.esim.ESimViewModel;

import kotlin.jvm.functions.Function1;

/**
 * {@link Function1} of ESimViewModel, chosen by {@code kind}: 0 takes the answer to the
 * permission prompt, 1 the controller's final state, 2 one of the controller's results.
 */
public final class ViewModelAction implements Function1 {
    public final ESimViewModel model;
    public final int kind;

    public ViewModelAction(ESimViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return ESimViewModel.callPermissionResult(model, (Boolean) arg);
            case 1:
                return ESimViewModel.callControllerStateChange(model, (DiagnoState) arg);
            default:
                return ESimViewModel.callControllerResult(model, (DiagnoseResult) arg);
        }
    }
}
