/*
 * A two-argument callback. It casts its arguments to a diagnosis result and a state, passes them
 * with the model to the static forwarder that kind picks, and returns whatever that forwarder
 * returns.
 */
package sensorhelp;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.sensors.tests.help.SensorHelpViewModel;

import kotlin.jvm.functions.Function2;

/**
 * Result listeners of the multi-sensor help screen; kind names the sensor: 0 accelerometer,
 * 1 gyroscope, 2 light, 3 compass.
 */
public final class DefectStatusViewHolder implements Function2 {
    public final SensorHelpViewModel model;
    public final int kind;

    public DefectStatusViewHolder(SensorHelpViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result, Object state) {
        // The casts run before the switch, so an argument of the wrong type throws whatever the
        // kind.
        DiagnoseResult diagnoseResult = (DiagnoseResult) result;
        DiagnoState diagnoState = (DiagnoState) state;
        // Any kind outside 0 to 2 falls through to the compass forwarder, so an unknown kind
        // raises no error; for example, kind 7 reaches forwardCompassResult.
        switch (this.kind) {
            case 0:
                return SensorHelpViewModel.forwardAccelerometerResult(this.model, diagnoseResult, diagnoState);
            case 1:
                return SensorHelpViewModel.forwardGyroscopeResult(this.model, diagnoseResult, diagnoState);
            case 2:
                return SensorHelpViewModel.forwardLightResult(this.model, diagnoseResult, diagnoState);
            default:
                return SensorHelpViewModel.forwardCompassResult(this.model, diagnoseResult, diagnoState);
        }
    }
}
