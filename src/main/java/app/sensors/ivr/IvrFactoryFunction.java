package app.sensors.ivr;

import android.app.Application;

import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Builds one sensor controller for the view model. id 0 to 4 choose proximity, light, compass,
 * accelerometer and gyroscope. Any other id builds the IVR controller.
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
            case 0:
                return IvrViewModel.createProximityController(this.application, this.viewModel);
            case 1:
                return IvrViewModel.createLightController(this.application, this.viewModel);
            case 2:
                return IvrViewModel.createCompassController(this.application, this.viewModel);
            case 3:
                return IvrViewModel.createAccelerometerController(this.application, this.viewModel);
            case 4:
                return IvrViewModel.createGyroscopeController(this.application, this.viewModel);
            default:
                return IvrViewModel.createIvrController(this.application, this.viewModel);
        }
    }

    /**
     * The two-argument form always builds the proximity controller, the same as id 0.
     */
    public IvrFactoryFunction(Application application, IvrViewModel ivrViewModel) {
        this.id = 0;
        this.viewModel = ivrViewModel;
        this.application = application;
    }
}
