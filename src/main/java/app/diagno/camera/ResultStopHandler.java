/*
 * Completion handler for the controller-driven tests of DiagnoTestSession. The controller calls
 * invoke with a result and a state; the result is wrapped in a one-item list for the session
 * callback, and then the controller selected by kind is stopped. The session uses kind 0 for
 * battery charging, 1 for proximity, 2 for the MRI test and 3 for the power button.
 */
package app.diagno.camera;

import kotlin.collections.CollectionsKt;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.device.tests.charge.ChargeController;
import in.dortavel.diagno.device.tests.screenlock.PowerButtonController;
import in.dortavel.diagno.sensors.tests.proximity.ProximityController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

/**
 * Passes a test result to the callback as a list, then stops what
 * {@code kind} selects:
 *   0 = the charge controller
 *   1 = the proximity sensor listener
 *   2 = nothing
 *   3 = the power button watch, which is also cleared from the session
 */
public final class ResultStopHandler implements Function2 {

    public final Function1 callback;
    public final DiagnoTestSession session;
    /**
     * Any value other than 0, 1 or 2 takes the power button branch.
     */
    public final int kind;

    public ResultStopHandler(Function1 callback, DiagnoTestSession session, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public final Object invoke(Object result, Object state) {
        DiagnoseResult diagnoseResult = (DiagnoseResult) result;
        DiagnoState unused = (DiagnoState) state;
        Intrinsics.checkNotNullParameter(diagnoseResult, "result");
        Intrinsics.checkNotNullParameter(unused, "<unused var>");
        List list = CollectionsKt.listOf(diagnoseResult);
        // The callback runs before anything is stopped, so an exception thrown by it skips the
        // stop step.
        this.callback.invoke(list);
        switch (this.kind) {
            case 0:
                // The controller is read from the session at call time, not captured at
                // construction, because the session builds this handler before assigning its
                // field; a null field simply skips the stop.
                ChargeController chargeController = this.session.chargeController;
                if (chargeController != null) {
                    chargeController.stop(this.session.app);
                }
                break;
            case 1:
                ProximityController proximityController = this.session.proximityController;
                if (proximityController != null) {
                    proximityController.unregisterListener();
                }
                break;
            case 2:
                // Nothing to stop for this test.
                this.session.getClass();
                break;
            default:
                PowerButtonController powerButtonController = this.session.powerButtonController;
                if (powerButtonController != null) {
                    powerButtonController.stopWatch();
                }
                // Only this branch clears its session field, so a repeated call finds null and
                // does not stop the watch twice.
                this.session.powerButtonController = null;
                break;
        }
        return Unit.INSTANCE;
    }
}
