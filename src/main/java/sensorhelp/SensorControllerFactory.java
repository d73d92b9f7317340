/*
 * A no-argument factory: invoke passes the application and the model to the static builder that
 * kind picks and returns what that builder returns. The holder decides when invoke runs.
 */
package sensorhelp;

import android.app.Application;

import in.dortavel.diagno.sensors.tests.help.SensorHelpViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Builds one sensor controller of the multi-sensor help screen, for its lazy holder; kind names
 * the sensor: 0 gyroscope, 1 accelerometer, 2 compass, 3 light.
 */
public final class SensorControllerFactory implements Function0 {
    public final Application application;
    public final SensorHelpViewModel model;
    public final int kind;

    public SensorControllerFactory(Application application, SensorHelpViewModel model, int kind) {
        this.application = application;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The order differs from the same screen's result listeners and callbacks: here kind 0 is
        // the gyroscope and 1 the accelerometer. Every kind above 2 reaches the light builder.
        switch (this.kind) {
            case 0:
                return SensorHelpViewModel.forwardGyroscopeFactory(this.application, this.model);
            case 1:
                return SensorHelpViewModel.forwardAccelerometerFactory(this.application, this.model);
            case 2:
                return SensorHelpViewModel.forwardCompassFactory(this.application, this.model);
            default:
                return SensorHelpViewModel.forwardLightFactory(this.application, this.model);
        }
    }
}
