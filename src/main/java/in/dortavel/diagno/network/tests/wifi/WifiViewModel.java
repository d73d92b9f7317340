/*
 * Runs a Wi-Fi diagnostic reported under the key "wf". When the Wi-Fi permissions are held,
 * startTest asks WifiViewModelController for the Wi-Fi state. It passes a result collector,
 * WifiModelEvent and WifiModelAction callbacks and the isWifiEnableRequested flag, then posts the
 * collected list. Without the permissions it posts one PERMISSION_DENIED failure and stops as
 * Failed. openWifiSetting pauses with a pending system-setting request, and onWifiSettingResult
 * records that request and resumes. onStart clears that flag, and the manual-interaction setting
 * is read once from the test model in the constructor.
 */
package in.dortavel.diagno.network.tests.wifi;

import kotlin.LazyKt;

import app.diagno.bindings.ViewModelDispatcher;

import settings.WifiSettingTarget;

import esim.lambdas.ViewModelActionRunner;

import results.ResultCollector;

import actions.WifiModelAction;
import actions.WifiModelEvent;

import kotlin.Lazy;
import kotlin.Unit;

import permissions.NetworkPermissions;

import parcel.WifiCompanion;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionHelper;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.network.ConnectivityPermissions;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class WifiViewModel extends BaseTestViewModel {
    public static final WifiCompanion Companion = new WifiCompanion();
    public static final Function1 requiredPermission = new ViewModelDispatcher(4);
    /**
     * Becomes true after a Wi-Fi setting request is answered, is handed to getWifiState on the
     * next run, and is reset in onStart.
     */
    private boolean isWifiEnableRequested;
    /**
     * Holds the raw extra-data flag, or Integer 1 when it is missing.
     */
    private final Object isManualInteractionAllowed;
    private final Lazy wifiControllerLazy;

    public WifiViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        // The Lazy wraps a ViewModelActionRunner holding this model and the application; its value
        // is made on the first getWifiController call.
        this.wifiControllerLazy = LazyKt.lazy(new ViewModelActionRunner(13, this, application));
        Object isManualInteractionAllowed;
        TestModel testModel = (TestModel) getDataModel().getValue();
        ExtraDataModel extraData;
        // Any missing link, whether no test model yet, no extra data or no flag, falls back to 1,
        // so manual interaction counts as enabled by default.
        if (testModel == null || (extraData = testModel.getExtraData()) == null || (isManualInteractionAllowed = extraData.isManualInteractionAllowed()) == null) {
            isManualInteractionAllowed = 1;
        }
        this.isManualInteractionAllowed = isManualInteractionAllowed;
    }

    private final WifiViewModelController getWifiController() {
        return (WifiViewModelController) this.wifiControllerLazy.getValue();
    }

    private static final Unit startTestOnResume(WifiViewModel model) {
        model.startTest();
        return Unit.INSTANCE;
    }

    private final void openWifiSetting() {
        // Pauses with a pending reason pointing at the Wi-Fi system setting; the WifiModelAction
        // holds this model for the answer.
        onPause(new DiagnoState.Pending(new StatusPendingReason.SystemSetting(new WifiSettingTarget()), null, new WifiModelAction(this, 0), null), new ViewModelDispatcher(6));
    }

    private static final Unit pauseCallback(Boolean result) {
        return Unit.INSTANCE;
    }

    private static final Unit onWifiSettingResult(WifiViewModel model, Boolean result) {
        // Set whatever the answer is, since the result value is not read.
        model.isWifiEnableRequested = true;
        model.onResume(DiagnoState.Resumed.INSTANCE, new ViewModelDispatcher(3));
        return Unit.INSTANCE;
    }

    private static final Unit resumeCallback(Boolean result) {
        return Unit.INSTANCE;
    }

    private static final PermissionItem[] collectRequiredPermissions(Context context) {
        // From API 29 (Android 10) only ACCESS_WIFI_STATE is required; older versions also require
        // CHANGE_WIFI_STATE.
        if (Build.VERSION.SDK_INT >= 29) {
            return ConnectivityPermissions.INSTANCE.getPermissions(context, NetworkPermissions.ACCESS_WIFI_STATE);
        }
        return ConnectivityPermissions.INSTANCE.getPermissions(context, NetworkPermissions.ACCESS_WIFI_STATE, NetworkPermissions.CHANGE_WIFI_STATE);
    }

    private final void startTest() {
        Context applicationContext = getApplication().getApplicationContext();
        // Checked on each run against the application context.
        if (PermissionHelper.hasPermissions(applicationContext, AbstPermissions.toArray((PermissionItem[]) requiredPermission.invoke(getApplication())))) {
            ArrayList<DiagnoseResult> results = new ArrayList<>();
            // The results list goes to the ResultCollector while getWifiState runs and is posted
            // once it returns; this branch never calls onStop itself.
            getWifiController().getWifiState(new ResultCollector(5, results), new WifiModelEvent(this, 1), new WifiModelEvent(this, 2), this.isWifiEnableRequested, new WifiModelAction(this, 1));
            postResult(results);
            return;
        }
        // Denial posts a single failure under this model's own key "wf" and stops as Failed.
        postResult(new DiagnoseResult(getId(), getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
        onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, new ViewModelDispatcher(7));
    }

    private static final Unit addResult(ArrayList list, DiagnoseResult result) {
        list.add(result);
        return Unit.INSTANCE;
    }

    private static final boolean isManualInteractionEnabled(WifiViewModel model) {
        // Objects.equals against a boxed Integer 1 is true for the default or a flag equal to
        // Integer 1; any other value, including another type, gives false.
        return Objects.equals(model.isManualInteractionAllowed, 1);
    }

    private static final Unit requestWifiSetting(WifiViewModel model) {
        model.openWifiSetting();
        return Unit.INSTANCE;
    }

    private static final Unit stopWithState(WifiViewModel model, DiagnoState state) {
        // The stop state comes from the caller, reached through callStopWithState.
        model.onStop(state, Boolean.TRUE, new ViewModelDispatcher(5));
        return Unit.INSTANCE;
    }

    private static final Unit stopCallback(Boolean result) {
        return Unit.INSTANCE;
    }

    private static final Unit permissionDeniedStopCallback(Boolean result) {
        return Unit.INSTANCE;
    }

    private static final WifiViewModelController createWifiController(WifiViewModel model, Application application) {
        // The controller gets this model's id, the application and the "wf" key.
        return new WifiViewModelController(model.getId(), application, model.getResultKey());
    }

    // Entry points used by the generated callback classes
    public static Unit callResumeCallback(Boolean result) {
        return resumeCallback(result);
    }

    public static Unit callOnWifiSettingResult(WifiViewModel model, Boolean result) {
        return onWifiSettingResult(model, result);
    }

    public static Unit callStopWithState(WifiViewModel model, DiagnoState state) {
        return stopWithState(model, state);
    }

    public static Unit callStopCallback(Boolean result) {
        return stopCallback(result);
    }

    public static PermissionItem[] callCollectRequiredPermissions(Context context) {
        return collectRequiredPermissions(context);
    }

    public static WifiViewModelController callCreateWifiController(WifiViewModel model, Application application) {
        return createWifiController(model, application);
    }

    public static Unit callPermissionDeniedStopCallback(Boolean result) {
        return permissionDeniedStopCallback(result);
    }

    public static boolean callIsManualInteractionEnabled(WifiViewModel model) {
        return isManualInteractionEnabled(model);
    }

    public static Unit callStartTestOnResume(WifiViewModel model) {
        return startTestOnResume(model);
    }

    public static Unit callAddResult(ArrayList list, DiagnoseResult result) {
        return addResult(list, result);
    }

    public static Unit callPauseCallback(Boolean result) {
        return pauseCallback(result);
    }

    public static Unit callRequestWifiSetting(WifiViewModel model) {
        return requestWifiSetting(model);
    }

    @Override
    public String getResultKey() {
        return "wf";
    }

    @Override
    public void onResume(DiagnoState state, Function1 onChange) {
        // onChange is wrapped with a WifiModelEvent for this model before reaching the base class.
        super.onResume(state, onEvent(onChange, new WifiModelEvent(this, 0)));
    }

    @Override
    public void onStart(DiagnoState state, Function1 onChange) {
        super.onStart(state, onChange);
        // Cleared after the base start so a new run begins as if no setting had been requested.
        this.isWifiEnableRequested = false;
    }
}
