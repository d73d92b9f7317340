/*
 * Kotlin two-argument callback that passes a DiagnoseResult and a DiagnoState to one IvrViewModel
 * result handler chosen by id, and returns that handler's value unchanged. The view model is fixed
 * at construction and shared by every call.
 */
package app.sensors.ivr;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;

import kotlin.jvm.functions.Function2;

/**
 * Records one sensor result together with its state. id 0 to 3 choose compass, proximity,
 * accelerometer and gyroscope, as the view model's controllers are built. Any other id records
 * light.
 */
public final class IvrResultFunction implements Function2 {

    /**
     * Any value outside 0 to 3, negative ones included, falls through to the light handler.
     */
    public final int id;

    public final IvrViewModel viewModel;

    public IvrResultFunction(IvrViewModel ivrViewModel, int i) {
        this.id = i;
        this.viewModel = ivrViewModel;
    }

    @Override // Wf.c_2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast before the switch, so a value that is not a DiagnoState
        // throws ClassCastException whatever the id.
        DiagnoState it = (DiagnoState) obj2;
        switch (this.id) {
            case 0:
                // The first argument must be a DiagnoseResult or null, or the cast throws
                // ClassCastException.
                DiagnoseResult r = (DiagnoseResult) obj;
                return IvrViewModel.onCompassResult(this.viewModel, r, it);
            case 1:
                DiagnoseResult r2 = (DiagnoseResult) obj;
                return IvrViewModel.onProximityResult(this.viewModel, r2, it);
            case 2:
                DiagnoseResult r3 = (DiagnoseResult) obj;
                return IvrViewModel.onAccelerometerResult(this.viewModel, r3, it);
            case 3:
                DiagnoseResult r4 = (DiagnoseResult) obj;
                return IvrViewModel.onGyroscopeResult(this.viewModel, r4, it);
            default:
                DiagnoseResult r5 = (DiagnoseResult) obj;
                return IvrViewModel.onLightResult(this.viewModel, r5, it);
        }
    }
}
