package app.sensors.ivr;

import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;

import kotlin.jvm.functions.Function0;

/**
 * id 0 to 4 select the compass value, the accelerometer value, sensor start, the gyroscope value
 * and the resume step (the view model's onResume). Any other id reads the light value.
 */
public final class IvrStateFunction implements Function0 {

    public final int id;

    public final IvrViewModel viewModel;

    public IvrStateFunction(IvrViewModel ivrViewModel, int i) {
        this.id = i;
        this.viewModel = ivrViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return IvrViewModel.compassDisplacement(this.viewModel);
            case 1:
                return IvrViewModel.accelerometerDisplacement(this.viewModel);
            case 2:
                return IvrViewModel.startSensors(this.viewModel);
            case 3:
                return IvrViewModel.gyroDisplacement(this.viewModel);
            case 4:
                return IvrViewModel.onResumeResult(this.viewModel);
            default:
                return IvrViewModel.sensorLightDisplacement(this.viewModel);
        }
    }
}
