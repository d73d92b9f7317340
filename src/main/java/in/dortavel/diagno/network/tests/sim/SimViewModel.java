/*
 * Runs a SIM diagnostic for one or two SIM slots and reports it as DiagnoseResult entries, with
 * the overall outcome under the key "ss". startTest first checks the location and phone-state
 * permissions. When they are held, it reads airplane mode, SIM state, signal, ASU level and
 * operator name through CshTelephonyInfo, posts the collected list and stops as Completed or
 * Failed. When they are missing, it either fails at once if a grant was already recorded, or
 * pauses with a pending permission request whose answer reaches onPermissionResult. The flags
 * isPending and isPermissionAlreadyRequested carry state between these calls, and onStart clears
 * the second at each new run.
 */
package in.dortavel.diagno.network.tests.sim;

import kotlin.LazyKt;

import app.diagno.bindings.ViewModelDispatcher;

import app.diagno.bridge.ResultDispatchLambda;

import app.support.DispatchRunnable;

import callbacks.UnitCallbackFactory;

import esim.lambdas.ViewModelActionRunner;

import results.ResultCollector;

import kotlin.Lazy;
import kotlin.Unit;

import permissions.NetworkPermissions;

import simcontrol.SimCompanion;
import T7.SimController;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionHelper;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.core.utils.signal.CshTelephonyInfo;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.network.ConnectivityPermissions;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class SimViewModel extends BaseTestViewModel {
    public static final SimCompanion Companion = new SimCompanion();
    /**
     * Static, so every instance shares the same permission lookup; startTest checks it and
     * requestPermissions shows it, both for the application context.
     */
    public static final Function1 requiredPermission = new UnitCallbackFactory(25);
    /**
     * Set while a permission-request pause is outstanding and cleared in onPermissionResult, so
     * further requestPermissions calls before the answer do nothing.
     */
    private boolean isPending;
    /**
     * Becomes true only after a grant in onPermissionResult; startTest then treats still-missing
     * permissions as denied instead of asking again, and onStart resets it to false.
     */
    private boolean isPermissionAlreadyRequested;
    private final Lazy simControllerLazy;

    public SimViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        // The Lazy wraps a ViewModelActionRunner holding this model and the application; its value
        // is made on the first getValue, in getSimController, which only the granted branch of
        // startTest reaches.
        this.simControllerLazy = LazyKt.lazy(new ViewModelActionRunner(11, this, application));
    }

    private final SimController getSimController() {
        return (SimController) this.simControllerLazy.getValue();
    }

    private static final Unit resumeEventCallback() {
        return Unit.INSTANCE;
    }

    private static final void runStartTest(SimViewModel model) {
        model.startTest();
    }

    private final void requestPermissions() {
        if (this.isPending) {
            return;
        }
        // Set before pausing so that repeated calls during the pause are stopped by the check
        // above.
        this.isPending = true;
        // Pauses the test with a pending state whose reason lists the permissions from
        // requiredPermission for this application; the ResultDispatchLambda holds this model for
        // the later answer.
        onPause(new DiagnoState.Pending(new StatusPendingReason.PermissionRequired((PermissionItem[]) requiredPermission.invoke(getApplication())), null, new ResultDispatchLambda(13, this), null), new UnitCallbackFactory(29));
    }

    private static final Unit pauseCallback(Boolean result) {
        return Unit.INSTANCE;
    }

    private static final Unit onPermissionResult(SimViewModel model, Boolean granted) {
        // Cleared first on both branches so a later run can ask again.
        model.isPending = false;
        // Objects.equals treats a null answer like false, so null takes the denied branch.
        if (Objects.equals(granted, Boolean.TRUE)) {
            model.isPermissionAlreadyRequested = true;
            // Resuming does not run the test here; onResume posts its follow-up work to the main
            // looper.
            model.onResume(DiagnoState.Resumed.INSTANCE, new UnitCallbackFactory(27));
        } else {
            ResultFailReason resultFailReason = ResultFailReason.PERMISSION_DENIED;
            // Denial fails the overall key and both slot keys with PERMISSION_DENIED, posted one
            // at a time.
            model.postResult(new DiagnoseResult(model.getId(), "ss", new TestResultStatus.FAIL(resultFailReason), null, null, false, 56, null));
            model.postResult(new DiagnoseResult(model.getId(), "ss1", new TestResultStatus.FAIL(resultFailReason), null, null, false, 56, null));
            model.postResult(new DiagnoseResult(model.getId(), "ss2", new TestResultStatus.FAIL(resultFailReason), null, null, false, 56, null));
            // Cleared so a denial leaves no recorded grant behind.
            model.isPermissionAlreadyRequested = false;
            model.onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, new UnitCallbackFactory(28));
        }
        return Unit.INSTANCE;
    }

    private static final Unit resumeAfterPermissionCallback(Boolean result) {
        return Unit.INSTANCE;
    }

    private static final Unit stopAfterPermissionDeniedCallback(Boolean result) {
        return Unit.INSTANCE;
    }

    private static final PermissionItem[] collectRequiredPermissions(Context context) {
        // Fine and coarse location plus phone state, resolved through ConnectivityPermissions for
        // the given context.
        return ConnectivityPermissions.INSTANCE.getPermissions(context, NetworkPermissions.ACCESS_FINE_LOCATION,
                NetworkPermissions.ACCESS_COARSE_LOCATION, NetworkPermissions.READ_PHONE_STATE);
    }

    private static final SimController createSimController(SimViewModel model, Application application) {
        // The controller carries the application and this model's id; startTest uses that id on
        // every SIM result.
        return new SimController(application, model.getId());
    }

    private final void startTest() {
        // Only the dual-SIM block sets this, so on single-SIM devices it stays false and the
        // overall result depends on slot 1 alone.
        boolean sim2Ready = false;
        // Holds every result of one run; postAndStop posts the whole list at once.
        ArrayList<DiagnoseResult> results = new ArrayList<>();
        // Checked on each run, so permissions revoked after a grant lead past this block to the
        // denial handling below.
        if (PermissionHelper.hasPermissions(getApplication(), AbstPermissions.toArray((PermissionItem[]) requiredPermission.invoke(getApplication())))) {
            SimController simController = getSimController();
            ResultCollector resultCollector = new ResultCollector(4, results);
            Application application = simController.application;
            CshTelephonyInfo cshTelephonyInfo = new CshTelephonyInfo(application);
            // In airplane mode no SIM data is read: every reported key fails with reason NONE, the
            // css entries carry 0, slot-2 keys appear only on dual-SIM devices, and the run stops
            // as Failed.
            if (cshTelephonyInfo.isAirplaneModeOn(application)) {
                resultCollector.invoke(new DiagnoseResult(simController.id, "ss1", new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
                resultCollector.invoke(new DiagnoseResult(simController.id, "css1", new TestResultStatus.FAIL(ResultFailReason.NONE), Integer.valueOf(0), null, false, 48, null));
                if (cshTelephonyInfo.isDualSIM()) {
                    resultCollector.invoke(new DiagnoseResult(simController.id, "ss2", new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
                    resultCollector.invoke(new DiagnoseResult(simController.id, "css2", new TestResultStatus.FAIL(ResultFailReason.NONE), Integer.valueOf(0), null, false, 48, null));
                }
                resultCollector.invoke(new DiagnoseResult(simController.id, "ss", new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
                postAndStop(this, results, DiagnoState.Failed.INSTANCE);
                return;
            }
            int simState1 = cshTelephonyInfo.getSimState1();
            // SIM states 0 and 1 count as not ready
            boolean sim1Ready = (simState1 == 0 || simState1 == 1) ? false : true;
            // css1 carries the slot-1 signal strength as its value and passes or fails with the
            // same readiness as ss1.
            resultCollector.invoke(new DiagnoseResult(simController.id, "css1", sim1Ready ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE), Integer.valueOf(cshTelephonyInfo.getSignalStrength1()), null, false, 48, null));
            String simOperatorName1 = cshTelephonyInfo.getSimOperatorName1();
            // A null operator name adds no con1 entry at all.
            if (simOperatorName1 != null) {
                resultCollector.invoke(new DiagnoseResult(simController.id, "con1", TestResultStatus.SUCCESS.INSTANCE, simOperatorName1, null, false, 48, null));
            }
            // asu1 is always SUCCESS; it only records the ASU level read for slot 1.
            resultCollector.invoke(new DiagnoseResult(simController.id, "asu1", TestResultStatus.SUCCESS.INSTANCE, Integer.valueOf(cshTelephonyInfo.getAsuLevel1()), null, false, 48, null));
            resultCollector.invoke(new DiagnoseResult(simController.id, "ss1", sim1Ready ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
            if (cshTelephonyInfo.isDualSIM()) {
                int simState2 = cshTelephonyInfo.getSimState2();
                // Uses the same not-ready states, 0 and 1, as slot 1.
                if (simState2 != 0 && simState2 != 1) {
                    sim2Ready = true;
                }
                resultCollector.invoke(new DiagnoseResult(simController.id, "css2", sim2Ready ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE), Integer.valueOf(cshTelephonyInfo.getSignalStrength2()), null, false, 48, null));
                String simOperatorName2 = cshTelephonyInfo.getSimOperatorName2();
                if (simOperatorName2 != null) {
                    resultCollector.invoke(new DiagnoseResult(simController.id, "con2", TestResultStatus.SUCCESS.INSTANCE, simOperatorName2, null, false, 48, null));
                }
                resultCollector.invoke(new DiagnoseResult(simController.id, "asu2", TestResultStatus.SUCCESS.INSTANCE, Integer.valueOf(cshTelephonyInfo.getAsuLevel2()), null, false, 48, null));
                resultCollector.invoke(new DiagnoseResult(simController.id, "ss2", sim2Ready ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
            }
            // One ready SIM is enough to pass. Example: slot 1 in state 5 and slot 2 in state 1
            // give sim1Ready true and sim2Ready false, so "ss" is SUCCESS and the run stops as
            // Completed; only both not ready fail.
            if (!sim2Ready && !sim1Ready) {
                resultCollector.invoke(new DiagnoseResult(simController.id, "ss", new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
                postAndStop(this, results, DiagnoState.Failed.INSTANCE);
                return;
            } else {
                resultCollector.invoke(new DiagnoseResult(simController.id, "ss", TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56, null));
                postAndStop(this, results, DiagnoState.Completed.INSTANCE);
                return;
            }
        }
        // Permissions are missing here; after a recorded grant the test fails at once with the
        // same three PERMISSION_DENIED keys that onPermissionResult posts on denial.
        if (this.isPermissionAlreadyRequested) {
            ResultFailReason resultFailReason = ResultFailReason.PERMISSION_DENIED;
            results.add(new DiagnoseResult(getId(), "ss", new TestResultStatus.FAIL(resultFailReason), null, null, false, 56, null));
            results.add(new DiagnoseResult(getId(), "ss1", new TestResultStatus.FAIL(resultFailReason), null, null, false, 56, null));
            results.add(new DiagnoseResult(getId(), "ss2", new TestResultStatus.FAIL(resultFailReason), null, null, false, 56, null));
            postResult(results);
            onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, new UnitCallbackFactory(26));
            return;
        }
        // No grant recorded yet, so pause and ask.
        requestPermissions();
    }

    private static final Unit addResult(ArrayList list, DiagnoseResult result) {
        // Appends one result and returns Unit; reachable through callAddResult.
        list.add(result);
        return Unit.INSTANCE;
    }

    private static final Unit postAndStop(SimViewModel model, ArrayList list, DiagnoState state) {
        // Posts the list before stopping with whichever state the caller chose.
        model.postResult(list);
        model.onStop(state, Boolean.TRUE, new ViewModelDispatcher(0));
        return Unit.INSTANCE;
    }

    private static final Unit stopCallback(Boolean result) {
        return Unit.INSTANCE;
    }

    private static final Unit permissionDeniedStopCallback(Boolean result) {
        return Unit.INSTANCE;
    }

    // Entry points used by the generated callback classes
    public static void callRunStartTest(SimViewModel model) {
        runStartTest(model);
    }

    public static Unit callPauseCallback(Boolean result) {
        return pauseCallback(result);
    }

    public static Unit callPermissionDeniedStopCallback(Boolean result) {
        return permissionDeniedStopCallback(result);
    }

    public static Unit callStopCallback(Boolean result) {
        return stopCallback(result);
    }

    public static Unit callOnPermissionResult(SimViewModel model, Boolean granted) {
        return onPermissionResult(model, granted);
    }

    public static Unit callStopAfterPermissionDeniedCallback(Boolean result) {
        return stopAfterPermissionDeniedCallback(result);
    }

    public static Unit callAddResult(ArrayList list, DiagnoseResult result) {
        return addResult(list, result);
    }

    public static Unit callResumeEventCallback() {
        return resumeEventCallback();
    }

    public static Unit callResumeAfterPermissionCallback(Boolean result) {
        return resumeAfterPermissionCallback(result);
    }

    public static PermissionItem[] callCollectRequiredPermissions(Context context) {
        return collectRequiredPermissions(context);
    }

    public static SimController callCreateSimController(SimViewModel model, Application application) {
        return createSimController(model, application);
    }

    @Override
    public String getResultKey() {
        // Same key as the overall result that startTest writes last in each finishing branch.
        return "ss";
    }

    @Override
    public void onResume(DiagnoState state, Function1 onChange) {
        // The caller's onChange is wrapped through onEvent together with a DeviceTestActions
        // before reaching the base class.
        super.onResume(state, onEvent(onChange, (kotlin.jvm.functions.Function0) new androidx.lifecycle.DeviceTestActions(14)));
        // Posted to the main looper, so the DispatchRunnable for this model runs after
        // super.onResume returns and after work already queued there.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(23, this));
    }

    @Override
    public void onStart(DiagnoState state, Function1 onChange) {
        super.onStart(state, onChange);
        // Cleared after the base start so each new run may ask for permissions once more.
        this.isPermissionAlreadyRequested = false;
    }
}
