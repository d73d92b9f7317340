/*
 * Routes a two-argument result callback to one of five test view models. invoke casts its
 * arguments to DiagnoseResult and DiagnoState, then branches on kind. Only the flashlight branch
 * does its work inline. The other branches call a static helper on their view model and return
 * what that helper returns.
 */
package events;

import app.diagno.bindings.ViewModelDispatcher;

import in.dortavel.diagno.cam.tests.torch.FlashlightViewModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.sensors.tests.gyroscope.GyroscopeViewModel;
import in.dortavel.diagno.sensors.tests.light.LightViewModel;
import in.dortavel.diagno.sensors.tests.lightsecondary.LightSecondaryViewModel;
import in.dortavel.diagno.sensors.tests.proximity.ProximityViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A test controller's completion callback (result, state): kind names the view model that takes
 * the result, which posts it and then stops the test.
 */
public final class EventLambda extends Lambda implements Function2 {
    public final int kind;
    /**
     * Must be the view model class that kind selects, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object model;

    public EventLambda(int kind, Object model) {
        super(2);
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object result, Object state) {
        DiagnoseResult diagnoseResult = (DiagnoseResult) result;
        DiagnoState diagnoState = (DiagnoState) state;
        switch (this.kind) {
            case 2:
                FlashlightViewModel flashlightViewModel = (FlashlightViewModel) this.model;
                // The result is posted first. onStop then receives the state, Boolean.TRUE and a
                // ViewModelDispatcher built with 10.
                flashlightViewModel.postResult(diagnoseResult);
                flashlightViewModel.onStop(diagnoState, Boolean.TRUE, new ViewModelDispatcher(10));
                return Unit.INSTANCE;
            case 11:
                return GyroscopeViewModel.forwardResult((GyroscopeViewModel) this.model, diagnoseResult, diagnoState);
            case 13:
                return LightViewModel.handleResult((LightViewModel) this.model, diagnoseResult, diagnoState);
            case 14:
                return LightSecondaryViewModel.handleResult((LightSecondaryViewModel) this.model, diagnoseResult, diagnoState);
            default:
                // Covers every kind other than 2, 11, 13 and 14, so model must then be a
                // ProximityViewModel.
                return ProximityViewModel.handleResult((ProximityViewModel) this.model, diagnoseResult, diagnoState);
        }
    }
}
