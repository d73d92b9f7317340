/*
 * Runs the slot-two SIM test. A device that isDualSIM reports as not dual-SIM fails at once with
 * NOT_SUPPORTED for ss2 and css2, and the user is never asked anything. Otherwise it follows the
 * same order as the slot-one test. Airplane mode, or a SIM state of 0 or 1, leads to one request
 * through the controller's callback. A repeated call then fails or reports con2, css2, asu2 and
 * ss2. The collected list is posted in one batch and the test stops as Completed or Failed.
 */
package in.dortavel.diagno.network.tests.sim;

import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.signal.CshTelephonyInfo;
import in.dortavel.diagno.network.tests.SimSlot;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class Sim2ViewModel extends Sim0ViewModel {

    @NotNull private final SavedStateHandle savedStateHandle;

    public Sim2ViewModel(
        @NotNull Application application, @NotNull SavedStateHandle savedStateHandle
    ) {
        super(application, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Appends one result to the list that finishTest posts all at once.
     */
    private static void addResult(List<DiagnoseResult> results, DiagnoseResult result) {
        results.add(result);
    }

    /**
     * Posts every collected result as one batch, then stops with the given state and postResult
     * set to TRUE.
     */
    private static void finishTest(Sim2ViewModel model, List<DiagnoseResult> results, DiagnoState state) {
        model.postResult(results);
        model.onStop(state, Boolean.TRUE, b -> Unit.INSTANCE);
    }

    @NotNull
    @Override
    public String getResultKey() {
        return "ss2";
    }

    @Override
    public void startTest() {
        // Stays empty on the branches that only prompt the user; those post nothing and leave the
        // test waiting for another startTest call.
        final List<DiagnoseResult> results = new ArrayList<DiagnoseResult>();
        T7.SimController simController = getSimController();
        Application context = simController.application;
        CshTelephonyInfo cshTelephonyInfo = new CshTelephonyInfo(context);
        // The dual-SIM check comes first, so on a single-SIM device none of the airplane-mode or
        // SIM-state reads below take place.
        if (!cshTelephonyInfo.isDualSIM()) {
            addResult(results, new DiagnoseResult(simController.id, "ss2",
                new TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED),
                null, null, false, 56, null));
            // css2 is given the value 0 here, as it is in the airplane-mode failure below.
            addResult(results, new DiagnoseResult(simController.id, "css2",
                new TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED),
                0, null, false, 48, null));
            finishTest(this, results, DiagnoState.Failed.INSTANCE);
        } else if (cshTelephonyInfo.isAirplaneModeOn(context)) {
            // Ask the user once to turn airplane mode off; fail on the next attempt.
            if (!simController.requested) {
                SimTestCallback callback = simController.callback;
                if (callback != null) callback.requestDisableAirplaneMode(SimSlot.TWO);
                simController.requested = true;
            } else {
                addResult(results, new DiagnoseResult(simController.id, "ss2",
                    new TestResultStatus.FAIL(ResultFailReason.NONE),
                    null, null, false, 56, null));
                addResult(results, new DiagnoseResult(simController.id, "css2",
                    new TestResultStatus.FAIL(ResultFailReason.NONE),
                    0, null, false, 48, null));
                finishTest(this, results, DiagnoState.Failed.INSTANCE);
            }
        } else {
            int simState = cshTelephonyInfo.getSimState2();
            // Example: the state is 0 on the first call, so the user is asked to insert a SIM in
            // slot two and requested becomes true; if the state is still 0 on the next call, the
            // code falls through to the failure branch.
            if ((simState == 1 || simState == 0) && !simController.requested) {
                SimTestCallback callback = simController.callback;
                if (callback != null) callback.requestInsertSim(SimSlot.TWO);
                simController.requested = true;
            } else {
                String simOperatorName = cshTelephonyInfo.getSimOperatorName2();
                // Unlike slot one, con2 is added only for a non-null operator name and is then
                // always SUCCESS, even when the name is empty; a null name leaves con2 out of the
                // list.
                if (simOperatorName != null) {
                    addResult(results, new DiagnoseResult(simController.id, "con2",
                        TestResultStatus.SUCCESS.INSTANCE, simOperatorName, null, false,
                        48, null));
                }
                // Any SIM state other than 0 or 1 reports css2, asu2 and ss2 as successful and
                // completes the test.
                if (simState != 0 && simState != 1) {
                    addResult(results, new DiagnoseResult(simController.id, "css2",
                        TestResultStatus.SUCCESS.INSTANCE,
                        cshTelephonyInfo.getSignalStrength2(), null, false, 48, null));
                    addResult(results, new DiagnoseResult(simController.id, "asu2",
                        TestResultStatus.SUCCESS.INSTANCE,
                        cshTelephonyInfo.getAsuLevel2(), null, false, 48, null));
                    addResult(results, new DiagnoseResult(simController.id, "ss2",
                        TestResultStatus.SUCCESS.INSTANCE,
                        null, null, false, 56, null));
                    finishTest(this, results, DiagnoState.Completed.INSTANCE);
                } else {
                    // The signal strength and ASU level are still read and stored as values
                    // alongside the FAIL status.
                    addResult(results, new DiagnoseResult(simController.id, "css2",
                        new TestResultStatus.FAIL(ResultFailReason.NONE),
                        cshTelephonyInfo.getSignalStrength2(), null, false, 48, null));
                    addResult(results, new DiagnoseResult(simController.id, "asu2",
                        new TestResultStatus.FAIL(ResultFailReason.NONE),
                        cshTelephonyInfo.getAsuLevel2(), null, false, 48, null));
                    addResult(results, new DiagnoseResult(simController.id, "ss2",
                        new TestResultStatus.FAIL(ResultFailReason.NONE),
                        null, null, false, 56, null));
                    finishTest(this, results, DiagnoState.Failed.INSTANCE);
                }
            }
        }
    }
}
