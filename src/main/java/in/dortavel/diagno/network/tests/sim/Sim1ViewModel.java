/*
 * Runs the slot-one SIM test. If airplane mode is on, or the SIM state is 0 or 1, it first asks
 * the user through the controller's callback, sets requested, and posts nothing. On the next call
 * with the same condition it collects failure results. Otherwise it records the operator name,
 * signal strength, ASU level and overall status under the keys con1, css1, asu1 and ss1. It posts
 * them in one list and stops as Completed or Failed.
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

public final class Sim1ViewModel extends Sim0ViewModel {

    @NotNull private final SavedStateHandle savedStateHandle;

    public Sim1ViewModel(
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
    private static void finishTest(Sim1ViewModel model, List<DiagnoseResult> results, DiagnoState state) {
        model.postResult(results);
        model.onStop(state, Boolean.TRUE, b -> Unit.INSTANCE);
    }

    @NotNull
    @Override
    public String getResultKey() {
        return "ss1";
    }

    @Override
    public void startTest() {
        // Filled by the chosen branch; it stays empty on the branches that only prompt the user,
        // which post nothing and leave the test running.
        final List<DiagnoseResult> results = new ArrayList<DiagnoseResult>();
        T7.SimController simController = getSimController();
        Application context = simController.application;
        CshTelephonyInfo cshTelephonyInfo = new CshTelephonyInfo(context);
        // Airplane mode is checked before the SIM state, so while it stays on, only ss1 and css1
        // are reported, with css1 given the value 0.
        if (cshTelephonyInfo.isAirplaneModeOn(context)) {
            // Ask the user once to turn airplane mode off; fail on the next attempt.
            if (!simController.requested) {
                SimTestCallback callback = simController.callback;
                if (callback != null) callback.requestDisableAirplaneMode(SimSlot.ONE);
                simController.requested = true;
            } else {
                addResult(results, new DiagnoseResult(simController.id, "ss1",
                    new TestResultStatus.FAIL(ResultFailReason.NONE),
                    null, null, false, 56, null));
                addResult(results, new DiagnoseResult(simController.id, "css1",
                    new TestResultStatus.FAIL(ResultFailReason.NONE),
                    0, null, false, 48, null));
                finishTest(this, results, DiagnoState.Failed.INSTANCE);
            }
        } else {
            int simState = cshTelephonyInfo.getSimState1();
            // Example: on the first call the state is 1, so the user is asked to insert a SIM and
            // requested becomes true; if the state is still 1 on the next call, this condition is
            // false and the failure branch below runs.
            if ((simState == 1 || simState == 0) && !simController.requested) {
                SimTestCallback callback = simController.callback;
                if (callback != null) callback.requestInsertSim(SimSlot.ONE);
                simController.requested = true;
            } else {
                String simOperatorName = cshTelephonyInfo.getSimOperatorName1();
                // con1 succeeds only when the operator name is non-null and non-empty; a null or
                // empty name gives FAIL and is still stored as the value.
                addResult(results, new DiagnoseResult(simController.id, "con1",
                    !(simOperatorName == null || simOperatorName.length() == 0)
                        ? TestResultStatus.SUCCESS.INSTANCE
                        : new TestResultStatus.FAIL(ResultFailReason.NONE), simOperatorName,
                    null, false, 48, null));
                // Any SIM state other than 0 or 1 marks signal strength, ASU level and ss1 as
                // successful; states 0 and 1 reach here only after the insert-SIM request has been
                // made, and they fail all three.
                if (simState != 0 && simState != 1) {
                    addResult(results, new DiagnoseResult(simController.id, "css1",
                        TestResultStatus.SUCCESS.INSTANCE,
                        cshTelephonyInfo.getSignalStrength1(), null, false, 48, null));
                    addResult(results, new DiagnoseResult(simController.id, "asu1",
                        TestResultStatus.SUCCESS.INSTANCE,
                        cshTelephonyInfo.getAsuLevel1(), null, false, 48, null));
                    addResult(results, new DiagnoseResult(simController.id, "ss1",
                        TestResultStatus.SUCCESS.INSTANCE,
                        null, null, false, 56, null));
                    finishTest(this, results, DiagnoState.Completed.INSTANCE);
                } else {
                    // The signal strength and ASU level are still read and stored as values even
                    // though they are reported as failures.
                    addResult(results, new DiagnoseResult(simController.id, "css1",
                        new TestResultStatus.FAIL(ResultFailReason.NONE),
                        cshTelephonyInfo.getSignalStrength1(), null, false, 48, null));
                    addResult(results, new DiagnoseResult(simController.id, "asu1",
                        new TestResultStatus.FAIL(ResultFailReason.NONE),
                        cshTelephonyInfo.getAsuLevel1(), null, false, 48, null));
                    addResult(results, new DiagnoseResult(simController.id, "ss1",
                        new TestResultStatus.FAIL(ResultFailReason.NONE),
                        null, null, false, 56, null));
                    finishTest(this, results, DiagnoState.Failed.INSTANCE);
                }
            }
        }
    }
}
