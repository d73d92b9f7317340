/*
 * Runs an eSIM check as a view model. It checks the location and phone-state permissions; if they
 * are missing, it pauses in a Pending state once to ask for them, and it fails if they are still
 * missing after a grant. The test walks the embedded-subscription list and matches each operator
 * code against the registered cells. For GSM, WCDMA or LTE cells it reads dBm and ASU, and it
 * requires the slot's SIM state to be ready. Results go to the controller's onResult action;
 * onControllerResult appends to mResultList, which startTest clears on entry and posts whole at
 * the end.
 */
package in.dortavel.diagno.network.tests.esim;

import kotlin.LazyKt;

import devicereport.ScreenFactory;

import kotlin.Lazy;
import kotlin.Unit;

import controller.EsimController;
import controller.EsimControllerCompanion;

import dispatch.ContextModelClickHandler;

import actions.ViewModelAction;

import permissions.NetworkPermissions;

import app.support.DispatchRunnable;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.ServiceState;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionHelper;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.core.utils.signal.CshEsimTelephony;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.network.ConnectivityPermissions;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ESimViewModel extends BaseTestViewModel {

    @NotNull
    public static final EsimControllerCompanion Companion = new EsimControllerCompanion();

    /**
     * Set while a permission request is outstanding and cleared in onPermissionResult, so repeated
     * startTest calls do not stack requests.
     */
    private boolean isPending;
    /**
     * True only after a grant; if permissions are still missing on the next run, the test fails
     * instead of asking again, which stops a request loop.
     */
    private boolean isPermissionAlreadyRequested;
    /**
     * Collects this run's results; startTest clears it first, so results never carry over between
     * runs.
     */
    @NotNull
    private final ArrayList<DiagnoseResult> mResultList;
    /**
     * Lazy, so the controller is only built on the first getEsimController call.
     */
    @NotNull
    private final Lazy esimController;
    @NotNull
    public static final Function1<Context, PermissionItem[]> requiredPermission = (entry) -> requiredPermissionsFor(entry);

    public ESimViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        Lazy controllerLazy = LazyKt.lazy(new ContextModelClickHandler(23, this, application));
        this.esimController = controllerLazy;
        this.mResultList = new ArrayList();
    }

    /**
     * The public static call* methods each forward to one private handler and return its value
     * unchanged, so code outside the class can reach those handlers.
     */
    public static Unit callResumeChanged() {
        return onResumeChanged();
    }

    public static Unit callPermissionDeniedStopped(Boolean value) {
        return onPermissionDeniedStopped(value);
    }

    public static Unit callPermissionResult(ESimViewModel model, Boolean granted) {
        return onPermissionResult(model, granted);
    }

    public static Unit callPermissionPaused(Boolean value) {
        return onPermissionPaused(value);
    }

    public static Unit callControllerResult(ESimViewModel model, DiagnoseResult result) {
        return onControllerResult(model, result);
    }

    public static Unit callTestStopped(Boolean value) {
        return onTestStopped(value);
    }

    public static Unit callControllerStateChange(ESimViewModel model, DiagnoState state) {
        return onControllerStateChange(model, state);
    }

    public static Unit callPermissionResumed(Boolean value) {
        return onPermissionResumed(value);
    }

    private final EsimController getEsimController() {
        return (EsimController) this.esimController.getValue();
    }

    private static final EsimController createEsimController(ESimViewModel model, Application application) {
        // The controller takes this model's id as its own, so every DiagnoseResult it builds
        // carries the test id of this view model.
        return new EsimController(model.getId(), application, new ViewModelAction(model, 1), new ViewModelAction(model, 2));
    }

    private static final Unit onControllerResult(ESimViewModel model, DiagnoseResult result) {
        // Appends without any duplicate check; a run can add several entries under the same key.
        model.mResultList.add(result);
        return Unit.INSTANCE;
    }

    private static final Unit onControllerStateChange(ESimViewModel model, DiagnoState state) {
        // Every controller state change, success or failure alike, is handed to onStop with TRUE.
        model.onStop(state, Boolean.TRUE, it -> onControllerStopped((Boolean) it));
        return Unit.INSTANCE;
    }

    private static final Unit onControllerStopped(Boolean value) {
        // This and the other empty handlers below are completion callbacks for onStop, onResume
        // and onPause that need no follow-up.
        return Unit.INSTANCE;
    }

    private static final Unit onResumeChanged() {
        return Unit.INSTANCE;
    }

    private static final void runTestOnResume(ESimViewModel model) {
        model.startTest();
    }

    private static final Unit onPermissionPaused(Boolean value) {
        return Unit.INSTANCE;
    }

    /**
     * Clears isPending first, so a later missing-permission run can request again.
     */
    private static final Unit onPermissionResult(ESimViewModel model, Boolean granted) {
        model.isPending = false;
        if (Boolean.TRUE.equals(granted)) {
            model.isPermissionAlreadyRequested = true;
            model.onResume(DiagnoState.Resumed.INSTANCE, it -> onPermissionResumed((Boolean) it));
        } else {
            // A denial is posted directly as a single result rather than through mResultList, then
            // the flag is reset so a fresh start may ask again.
            model.postResult(new DiagnoseResult(model.getId(), model.getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            model.isPermissionAlreadyRequested = false;
            model.onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, it -> onPermissionDeniedStopped((Boolean) it));
        }
        return Unit.INSTANCE;
    }

    private static final Unit onPermissionResumed(Boolean value) {
        return Unit.INSTANCE;
    }

    private static final Unit onPermissionDeniedStopped(Boolean value) {
        return Unit.INSTANCE;
    }

    private static final PermissionItem[] requiredPermissionsFor(Context context) {
        // Asks ConnectivityPermissions for the items that match fine location, coarse location and
        // phone state in the given context.
        return ConnectivityPermissions.INSTANCE.getPermissions(context, NetworkPermissions.ACCESS_FINE_LOCATION,
                NetworkPermissions.ACCESS_COARSE_LOCATION, NetworkPermissions.READ_PHONE_STATE);
    }

    private void startTest() {
        // Clearing here keeps results from an earlier run out of this run's posted list.
        this.mResultList.clear();
        String[] permissions = AbstPermissions.toArray((PermissionItem[]) requiredPermission.invoke(this.getApplication()));
        if (PermissionHelper.hasPermissions(this.getApplication(), permissions)) {
            EsimController controller = this.getEsimController();
            ViewModelAction onStateChange = controller.onStateChange;
            ViewModelAction onResult = controller.onResult;

            // A new telephony helper is built on every run and replaces the controller's previous
            // one.
            CshEsimTelephony telephony = new CshEsimTelephony(controller.application);
            controller.telephony = telephony;
            boolean success = false;
            boolean enabled = telephony.isEnabled();
            // The overall eSIM result uses the same key as getResultKey, so permission failures
            // and test failures share one key.
            String test = "ess1";
            if (!enabled) {
                // An unusable telephony helper is reported as NOT_SUPPORTED, and the run then ends
                // in the Failed state.
                onResult.invoke(new DiagnoseResult(controller.id, test, new TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED), null, null, false, 56, null));
            } else {
                List<CellInfo> cellInfoList = controller.telephony.getRegisteredTelephonyInfo();
                List<SubscriptionInfo> euiccList = controller.telephony.getEuniceSubscriptionInfoList();
                // With no embedded subscriptions or no registered cells there is nothing to match,
                // so the run fails with INITIALIZATION_ERROR.
                if (euiccList.isEmpty() || cellInfoList == null || cellInfoList.isEmpty()) {
                    onResult.invoke(new DiagnoseResult(controller.id, test, new TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR), null, null, false, 56, null));
                } else {
                    for (SubscriptionInfo subData : euiccList) {
                        TelephonyManager euccTelephony = controller.telephony.getTelephonyForEuicc(subData.getSubscriptionId());
                        // Subscriptions without a telephony instance or service state are skipped;
                        // they add no ess1 entry for themselves.
                        if ((euccTelephony != null ? euccTelephony.getServiceState() : null) == null) {
                            continue;
                        }
                        ServiceState serviceState = euccTelephony.getServiceState();
                        boolean simReady = false;
                        if (serviceState != null) {
                            String operator = serviceState.getOperatorNumeric();
                            // Without an operator code no cell can be matched, so simReady stays
                            // false and this subscription adds no entries.
                            if (operator != null) {
                                CellInfo cellInfo = null;
                                // Takes the first cell the helper matches to the operator code;
                                // any later matches are ignored.
                                for (CellInfo candidate : cellInfoList) {
                                    if (controller.telephony.isMatchingCellInfo(operator, candidate)) {
                                        cellInfo = candidate;
                                        break;
                                    }
                                }
                                if (cellInfo != null) {
                                    Integer signalStrength;
                                    Integer asu;
                                    if (cellInfo instanceof CellInfoGsm) {
                                        CellSignalStrengthGsm gsmStrength = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                                        signalStrength = gsmStrength.getDbm();
                                        asu = gsmStrength.getAsuLevel();
                                    } else if (cellInfo instanceof CellInfoWcdma) {
                                        CellSignalStrengthWcdma wcdmaStrength = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                                        signalStrength = wcdmaStrength.getDbm();
                                        asu = wcdmaStrength.getAsuLevel();
                                    } else if (cellInfo instanceof CellInfoLte) {
                                        CellSignalStrengthLte lteStrength = ((CellInfoLte) cellInfo).getCellSignalStrength();
                                        signalStrength = lteStrength.getDbm();
                                        asu = lteStrength.getAsuLevel();
                                    } else {
                                        // Other cell types leave both values null, so only the
                                        // ess1 entry below is added for them.
                                        asu = null;
                                        signalStrength = null;
                                    }

                                    int simSlotIndex = subData.getSimSlotIndex();
                                    int simState = controller.telephony.getSimStateForSlot(simSlotIndex);
                                    // Only the ready SIM state counts as usable
                                    simReady = simState == TelephonyManager.SIM_STATE_READY;

                                    // The signal entries need both a ready SIM and a known dBm;
                                    // ASU is set in the same branch, so it is known too. For
                                    // example, a ready SIM on an LTE cell at -95 dBm adds ecss1
                                    // with -95, then easu1 with that cell's ASU, then econ1 with
                                    // the carrier name if one exists.
                                    if (simReady && signalStrength != null) {
                                        onResult.invoke(new DiagnoseResult(controller.id, "ecss1", TestResultStatus.SUCCESS.INSTANCE, signalStrength, null, false, 48, null));
                                        onResult.invoke(new DiagnoseResult(controller.id, "easu1", TestResultStatus.SUCCESS.INSTANCE, asu, null, false, 48, null));
                                        CharSequence carrier = subData.getCarrierName();
                                        if (carrier != null) {
                                            onResult.invoke(new DiagnoseResult(controller.id, "econ1", TestResultStatus.SUCCESS.INSTANCE, carrier, null, false, 48, null));
                                        }
                                    }

                                    // Every matched subscription adds an ess1 entry, so a run can
                                    // hold a FAIL ess1 for one subscription before a SUCCESS for a
                                    // later one.
                                    onResult.invoke(new DiagnoseResult(controller.id, "ess1", simReady ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
                                }
                            }
                        }
                        // The loop stops at the first ready subscription; any later subscriptions
                        // are not examined.
                        if (simReady) {
                            success = true;
                            break;
                        }
                    }
                    if (!success) {
                        // If no subscription was ready, a final ess1 failure is added after any
                        // per-subscription entries.
                        onResult.invoke(new DiagnoseResult(controller.id, test, new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
                    }
                }
            }
            // The state change is sent after all results, so Completed or Failed follows the full
            // set of entries for the run.
            if (success) {
                onStateChange.invoke(DiagnoState.Completed.INSTANCE);
            } else {
                onStateChange.invoke(DiagnoState.Failed.INSTANCE);
            }
            // The list is posted on the success path and after every in-test failure alike.
            this.postResult(this.mResultList);
        } else {
            if (this.isPermissionAlreadyRequested) {
                // Reached only when a grant was already handled and permissions are still missing,
                // so the run fails rather than pausing again.
                this.mResultList.add(new DiagnoseResult(this.getId(), this.getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
                this.postResult(this.mResultList);
                this.onStop(DiagnoState.Failed.INSTANCE, true, it -> onTestStopped((Boolean) it));
            } else {
                this.requestPermissions();
            }

        }
    }

    private static final Unit onTestStopped(Boolean value) {
        return Unit.INSTANCE;
    }

    public static EsimController callCreateEsimController(ESimViewModel model, Application application) {
        return createEsimController(model, application);
    }

    public static void callRunTestOnResume(ESimViewModel model) {
        runTestOnResume(model);
    }

    public static Unit callControllerStopped(Boolean value) {
        return onControllerStopped(value);
    }

    public static PermissionItem[] callRequiredPermissionsFor(Context context) {
        return requiredPermissionsFor(context);
    }

    private final void requestPermissions() {
        // Returns early while a request is pending, so concurrent runs trigger only one Pending
        // state.
        if (this.isPending) {
            return;
        }

        this.isPending = true;
        PermissionItem[] permissionsToRequest = requiredPermission.invoke(this.getApplication());
        // The Pending state carries the exact permission items to ask for, taken from
        // requiredPermission.
        this.onPause(new DiagnoState.Pending(new StatusPendingReason.PermissionRequired(permissionsToRequest), null,
                        new ViewModelAction(this, 0), null),
                (isPending) -> onPermissionPaused((Boolean) isPending)
        );
    }

    @Override
    public void onResume(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        // The caller's onChange is wrapped with onEvent before being passed to the base class.
        super.onResume(state, this.onEvent(onChange, (kotlin.jvm.functions.Function0) new ScreenFactory(29)));

        Looper mainLooper = Looper.getMainLooper();

        (new Handler(mainLooper)).post(new DispatchRunnable(3, this));
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        super.onStart(state, onChange);
        // Resetting the flag lets each fresh start ask for permissions once more.
        this.isPermissionAlreadyRequested = false;
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "ess1";
    }

    /** The empty event action this test passes to the base view model (ScreenFactory 29). */
    public static Unit unitOnResume() {
        return Unit.INSTANCE;
    }
}
