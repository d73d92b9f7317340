package sensorhelp;

import in.dortavel.diagno.sensors.tests.help.SensorHelpViewModel;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callbacks of the multi-sensor help screen; kind picks the body: 0 the accelerometer
 * displacement, 1 the gyroscope threshold, 2 the start step, 3 the light displacement, 4 the
 * compass azimuth.
 */
public final class SensorCallback implements Function0 {
    public final SensorHelpViewModel model;
    public final int kind;

    public SensorCallback(SensorHelpViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SensorHelpViewModel.forwardAccelerometerDisplacement(this.model);
            case 1:
                return SensorHelpViewModel.forwardGyroscopeDisplacement(this.model);
            case 2:
                return SensorHelpViewModel.forwardStart(this.model);
            case 3:
                return SensorHelpViewModel.forwardLightDisplacement(this.model);
            default:
                return SensorHelpViewModel.forwardCompassAzimuth(this.model);
        }
    }
}
