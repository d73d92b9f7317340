package app.sensors.ivr;

import android.app.Application;

import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Builds one sensor controller for the view model. id 1 to 5 choose gyroscope, accelerometer,
 * compass, light and proximity, as IvrViewModel asks for them. Any other id builds the IVR controller.
 */
public final class IvrFactoryFunction implements Function0 {

    public final int id;

    public final IvrViewModel viewModel;

    public final Application application;

    public IvrFactoryFunction(Application application, IvrViewModel ivrViewModel, int i) {
        this.id = i;
        this.application = application;
        this.viewModel = ivrViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 5:
                return IvrViewModel.createProximityController(this.application, this.viewModel);
            case 4:
                return IvrViewModel.createLightController(this.application, this.viewModel);
            case 3:
                return IvrViewModel.createCompassController(this.application, this.viewModel);
            case 2:
                return IvrViewModel.createAccelerometerController(this.application, this.viewModel);
            case 1:
                return IvrViewModel.createGyroscopeController(this.application, this.viewModel);
            default:
                return IvrViewModel.createIvrController(this.application, this.viewModel);
        }
    }

    /**
     * The two-argument form (id 0) builds the IVR controller.
     */
    public IvrFactoryFunction(Application application, IvrViewModel ivrViewModel) {
        this.id = 0;
        this.viewModel = ivrViewModel;
        this.application = application;
    }
}
