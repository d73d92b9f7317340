/*
 * Adapts one of three static MultiCameraViewModel handlers to the Kotlin Function1 interface. The
 * action code fixed at construction picks the handler, which receives the stored view model and
 * the cast argument.
 */
package app.elverel.ui;

import in.dortavel.diagno.cam.tests.elverel.MultiCameraViewModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;

import kotlin.jvm.functions.Function1;

public final class MultiCameraCallback implements Function1 {

    public final MultiCameraViewModel $viewModel;

    /**
     * 0 selects the permission-result handler and 1 the controller-result handler; any other
     * value, including negatives, selects the state-change handler.
     */
    public final int $action;

    public MultiCameraCallback(MultiCameraViewModel viewModel, int action) {
        $action = action;
        $viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must match the chosen case's type, or the cast throws ClassCastException;
        // for example, action 1 given a Boolean fails.
        switch ($action) {
            case 0:
                return MultiCameraViewModel.onPermissionResult(
                        $viewModel, (Boolean) arg);
            case 1:
                return MultiCameraViewModel.onControllerResult(
                        $viewModel, (DiagnoseResult) arg);
            default:
                return MultiCameraViewModel.onControllerStateChanged(
                        $viewModel, (DiagnoState) arg);
        }
    }
}
