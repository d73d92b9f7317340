/*
 * Runs the assisted-GPS diagnostic test as a view model. A resume leads into startTest, which
 * first checks the location permissions returned by requiredPermission. If they are held, it asks
 * a lazily built AGpsController for the GPS state and posts the collected results. If they are
 * missing, it pauses once with a permission request and fails with PERMISSION_DENIED when that
 * request is refused. The flags for an opened settings screen and an already granted request are
 * cleared in onStart, so each run begins fresh. The private lambdas are reached from other classes
 * through the public static wrappers near the end.
 */
package in.dortavel.diagno.location.tests.agps;

import kotlin.LazyKt;

import app.diagno.actions.FunctionDispatcher;

import location.agps.AGpsResultCallback;
import location.agps.AGpsActionCallback;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.SavedStateHandle;

import switchmap.LocationPermission;

import settings.GpsSettingTarget;

import companions.AGpsCompanion;

import results.ResultCollector;

import dispatch.ContextModelClickHandler;

import adapters.ChangeAdapter;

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
import in.dortavel.diagno.location.LocationPermissions;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class AGpsViewModel extends BaseTestViewModel {
    @NotNull
    public static final AGpsCompanion Companion = new AGpsCompanion();
    /**
     * Maps a Context to the PermissionItem array; it is invoked with the Application both for the
     * check in startTest and for the pending permission request.
     */
    @NotNull
    public static final Function1 requiredPermission;
    /**
     * Holds the lazily built controller; aGpsController_delegate$lambda$0 builds one from the view
     * model's id, the application and the result key.
     */
    @NotNull
    private final Lazy aGpsController$delegate;
    /**
     * Read from the test model's extra data and compared against Integer 1 in startTest$lambda$4
     * to decide whether opening GPS settings is allowed.
     */
    @NotNull
    private final Object isManualInteractionAllowed;
    /**
     * Set once the user comes back from the GPS settings screen, and passed to getGpsState on the
     * next startTest.
     */
    private boolean isLocationEnableRequested;
    /**
     * True while a permission request is outstanding, so repeated startTest calls do not pause for
     * a second request.
     */
    private boolean isPending;
    /**
     * Set when the user grants the request; if a later startTest still finds permissions missing,
     * the test fails instead of asking again.
     */
    private boolean isPermissionAlreadyRequested;

    @NotNull
    @Override
    public String getResultKey() {
        // Also used as the key in every DiagnoseResult posted here and when the controller is
        // built.
        return "gps";
    }

    public AGpsViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(saveState, "saveState");
        // Lazy, so no controller exists until startTest first finds the permissions held.
        aGpsController$delegate = LazyKt.lazy(new ContextModelClickHandler(8, this, application));
        // The data model's value may be null; value then stays null and the fallback below
        // applies.
        TestModel testModel = (TestModel) getDataModel().getValue();
        Object value = null;
        if (testModel != null) {
            ExtraDataModel extraData = testModel.getExtraData();
            if (extraData != null) {
                value = extraData.isManualInteractionAllowed();
            }
        }
        // Falls back to 1 (allowed) when the test model gives no value
        isManualInteractionAllowed = value != null ? value : 1;
    }

    private static final AGpsController aGpsController_delegate$lambda$0(AGpsViewModel aGpsViewModel, Application application) {
        return new AGpsController(aGpsViewModel.getId(), application, aGpsViewModel.getResultKey());
    }

    private final AGpsController getAGpsController() {
        return (AGpsController) aGpsController$delegate.getValue();
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // The base class runs first, and then both per-run flags are cleared so a new run neither
        // skips the permission request nor reports settings as already opened.
        super.onStart(state, onChange);
        isLocationEnableRequested = false;
        isPermissionAlreadyRequested = false;
    }

    @Override
    public void onResume(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        super.onResume(state, onEvent(new ChangeAdapter(onChange, 1), new AGpsActionCallback(this, 0)));
    }

    /**
     * Ignores the incoming flag and always reports TRUE to onChange.
     */
    private static final Unit onResume$lambda$1(Function1 onChange, Boolean changed) {
        onChange.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    private static final Unit onResume$lambda$2(AGpsViewModel model) {
        model.startTest();
        return Unit.INSTANCE;
    }

    private final void startTest() {
        // PermissionItems are turned into plain permission names for the check below.
        String[] permissionNames = AbstPermissions.toArray((PermissionItem[]) requiredPermission.invoke(getApplication()));
        Context applicationContext = getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        if (PermissionHelper.hasPermissions(applicationContext, (String[]) Arrays.copyOf(permissionNames, permissionNames.length))) {
            // The list is posted as soon as getGpsState returns.
            ArrayList<DiagnoseResult> results = new ArrayList<>();
            // isLocationEnableRequested is passed so the controller sees whether the GPS settings
            // screen has already been opened in this run.
            getAGpsController().getGpsState(new ResultCollector(3, results), new AGpsActionCallback(this, 1), new AGpsActionCallback(this, 2), isLocationEnableRequested, getMContentResolver(), new AGpsResultCallback(this, 2));
            postResult(results);
            return;
        }
        // Permissions are missing here. If the user has already granted once and the check still
        // fails, a second request would loop, so the test fails and stops in Failed instead.
        if (isPermissionAlreadyRequested) {
            postResult(new DiagnoseResult(getId(), getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            onStop(DiagnoState.Failed.INSTANCE, true, new FunctionDispatcher(28));
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Appends each result to the list posted by startTest; a null result is rejected by the check.
     */
    private static final Unit startTest$lambda$3(ArrayList list, DiagnoseResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        list.add(result);
        return Unit.INSTANCE;
    }

    /**
     * Intrinsics.areEqual uses equals, so the stored value must equal Integer 1; the constructor's
     * fallback value does.
     */
    private static final boolean startTest$lambda$4(AGpsViewModel model) {
        return Intrinsics.areEqual(model.isManualInteractionAllowed, 1);
    }

    private static final Unit startTest$lambda$5(AGpsViewModel model) {
        model.openGpsSetting();
        return Unit.INSTANCE;
    }

    /**
     * Stops the test in whatever state it receives and marks the change as TRUE.
     */
    private static final Unit startTest$lambda$7(AGpsViewModel model, DiagnoState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        model.onStop(it, Boolean.TRUE, new FunctionDispatcher(27));
        return Unit.INSTANCE;
    }

    /**
     * A no-op, like the other single-Boolean lambdas below that only return Unit.
     */
    private static final Unit startTest$lambda$7$lambda$6(Boolean changed) {
        return Unit.INSTANCE;
    }

    private static final Unit startTest$lambda$8(Boolean changed) {
        return Unit.INSTANCE;
    }

    /**
     * Pauses the test in a Pending state whose reason is the system GPS setting screen, so the
     * user can switch location on.
     */
    private final void openGpsSetting() {
        onPause(new DiagnoState.Pending(new StatusPendingReason.SystemSetting(new GpsSettingTarget()), null, new AGpsResultCallback(this, 0), null), new FunctionDispatcher(24));
    }

    /**
     * Runs when the user returns from GPS settings; the result value is ignored, the flag is set
     * for the next getGpsState call, and the test resumes.
     */
    private static final Unit openGpsSetting$lambda$10(AGpsViewModel model, Boolean result) {
        model.isLocationEnableRequested = true;
        model.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(29));
        return Unit.INSTANCE;
    }

    private static final Unit openGpsSetting$lambda$10$lambda$9(Boolean changed) {
        return Unit.INSTANCE;
    }

    private static final Unit openGpsSetting$lambda$11(Boolean changed) {
        return Unit.INSTANCE;
    }

    /**
     * While a request is outstanding, further calls return at once; isPending is cleared only in
     * requestLocationPermission$lambda$14.
     */
    private final void requestLocationPermission() {
        if (isPending) {
            return;
        }
        isPending = true;
        onPause(new DiagnoState.Pending(new StatusPendingReason.PermissionRequired((PermissionItem[]) requiredPermission.invoke(getApplication())), null, new AGpsResultCallback(this, 1), null), new FunctionDispatcher(25));
    }

    /**
     * isPending is cleared first so a later request can be made. A null granted value counts as
     * refused, because areEqual(null, TRUE) is false.
     */
    private static final Unit requestLocationPermission$lambda$14(AGpsViewModel model, Boolean granted) {
        model.isPending = false;
        if (Intrinsics.areEqual(granted, Boolean.TRUE)) {
            // Marks the request as answered, so a resumed startTest that still lacks permissions
            // fails rather than asking again.
            model.isPermissionAlreadyRequested = true;
            model.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(22));
        } else {
            model.postResult(new DiagnoseResult(model.getId(), model.getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            // The flag is reset after a refusal, so a restarted run may ask again.
            model.isPermissionAlreadyRequested = false;
            model.onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, new FunctionDispatcher(26));
        }
        return Unit.INSTANCE;
    }

    private static final Unit requestLocationPermission$lambda$14$lambda$12(Boolean changed) {
        return Unit.INSTANCE;
    }

    private static final Unit requestLocationPermission$lambda$14$lambda$13(Boolean changed) {
        return Unit.INSTANCE;
    }

    private static final Unit requestLocationPermission$lambda$15(Boolean changed) {
        return Unit.INSTANCE;
    }

    // Coarse location is requested alongside fine location from API 31 on
    private static final PermissionItem[] requiredPermission$lambda$16(Context context) {
        // The parameter is named "it" in the check message. On API 30 the returned array holds
        // only the fine-location item.
        Intrinsics.checkNotNullParameter(context, "it");
        if (Build.VERSION.SDK_INT >= 31) {
            return LocationPermissions.INSTANCE.getPermissions(context, LocationPermission.ACCESS_FINE_LOCATION, LocationPermission.ACCESS_COARSE_LOCATION);
        }
        return LocationPermissions.INSTANCE.getPermissions(context, LocationPermission.ACCESS_FINE_LOCATION);
    }

    // Static entry points used by the callback and dispatcher classes
    public static Unit runStartTest(AGpsViewModel model) {
        // Each wrapper below forwards unchanged to the private lambda of the same role, with the
        // same arguments.
        return onResume$lambda$2(model);
    }

    public static Unit onGpsResumeChanged(Boolean changed) {
        return openGpsSetting$lambda$10$lambda$9(changed);
    }

    public static Unit onStateStopChanged(Boolean changed) {
        return startTest$lambda$7$lambda$6(changed);
    }

    public static Unit onPermissionDeniedStopChanged(Boolean changed) {
        return requestLocationPermission$lambda$14$lambda$13(changed);
    }

    public static Unit onGpsSettingReturned(AGpsViewModel model, Boolean result) {
        return openGpsSetting$lambda$10(model, result);
    }

    public static Unit onPermissionResumeChanged(Boolean changed) {
        return requestLocationPermission$lambda$14$lambda$12(changed);
    }

    public static AGpsController createAGpsController(AGpsViewModel model, Application application) {
        return aGpsController_delegate$lambda$0(model, application);
    }

    public static PermissionItem[] getRequiredPermissions(Context context) {
        return requiredPermission$lambda$16(context);
    }

    public static Unit onGpsSettingPauseChanged(Boolean changed) {
        return openGpsSetting$lambda$11(changed);
    }

    public static Unit onPermissionPauseChanged(Boolean changed) {
        return requestLocationPermission$lambda$15(changed);
    }

    public static Unit showGpsSetting(AGpsViewModel model) {
        return startTest$lambda$5(model);
    }

    public static Unit collectResult(ArrayList list, DiagnoseResult result) {
        return startTest$lambda$3(list, result);
    }

    public static Unit notifyResumed(Function1 onChange, Boolean changed) {
        return onResume$lambda$1(onChange, changed);
    }

    public static Unit onMissingPermissionStopChanged(Boolean changed) {
        return startTest$lambda$8(changed);
    }

    public static Unit stopWithState(AGpsViewModel model, DiagnoState state) {
        return startTest$lambda$7(model, state);
    }

    public static boolean allowsManualInteraction(AGpsViewModel model) {
        return startTest$lambda$4(model);
    }

    public static Unit onPermissionResult(AGpsViewModel model, Boolean granted) {
        return requestLocationPermission$lambda$14(model, granted);
    }

    static {
        // Assigned once when the class loads, before any constructor or startTest can invoke it.
        requiredPermission = new FunctionDispatcher(23);
    }
}
