/*
 * Runs a vibration test that needs the VIBRATE permission. startVibrationTest launches a
 * VibrationTestRunner coroutine if the permission is held. If it is missing after an earlier
 * grant, it fails with PERMISSION_DENIED. Otherwise it pauses in a pending state that asks for the
 * permission. A lazily built VibrationController gets the id, application and result key,
 * suppliers for the count and duration, and callbacks that finish the test or update
 * isVibrationCompleted. Both pause and stop cancel the vibrator before handing on to the base
 * class.
 */
package in.dortavel.diagno.device.tests.vibration;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import haptics.VibrationCompanion;
import haptics.VibrationTestRunner;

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
import in.dortavel.diagno.device.DevicePermissions;

import kotlinx.coroutines.BuildersKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.device.DevicePermission;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VibrationViewModel extends BaseTestViewModel {

    @NotNull
    public static final VibrationCompanion Companion = new VibrationCompanion();
    /**
     * The permission check, the request and getRequiredPermissions all use this one function, so
     * they ask for the same items.
     */
    @NotNull
    public static final Function1<Context, PermissionItem[]> requiredPermission =
            context -> DevicePermissions.INSTANCE.getPermissions(context, DevicePermission.VIBRATE);
    @NotNull
    private MutableStateFlow _isVibrationCompleted = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Set after a grant and cleared on start and on denial; startVibrationTest uses it to choose
     * between failing and asking.
     */
    private boolean isPermissionAlreadyRequested;
    @NotNull
    private final StateFlow isVibrationCompleted = this._isVibrationCompleted;
    @NotNull
    private final Lazy controller$delegate;

    public VibrationViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        // Suppliers are passed rather than values, so the count and duration are read from the
        // data model each time the controller asks for them.
        this.controller$delegate = LazyKt.lazy(() -> new VibrationController(getId(), application, getResultKey(),
                () -> getEffectiveMaxCount(), () -> getVibrationDuration(),
                (result, state) -> finishVibration(result, state),
                completed -> setVibrationCompleted(completed)));
    }

    // A configured count of zero still vibrates once.
    private final int getEffectiveMaxCount() {
        int maxCount = getMaxCount();
        // Example: with no extra data getMaxCount gives 3 and this returns 3; a configured 0 gives
        // 1.
        return maxCount == 0 ? 1 : maxCount;
    }

    /**
     * Returns 500 when the data model value, its extra data or the duration is null.
     */
    private final int getVibrationDuration() {
        TestModel value = (TestModel) getDataModel().getValue();
        if (value != null) {
            ExtraDataModel extraData = value.getExtraData();
            if (extraData != null) {
                Integer vibrationDuration = extraData.getVibrationDuration();
                if (vibrationDuration != null) {
                    return vibrationDuration;
                }
            }
        }
        return 500;
    }

    public final VibrationController getController() {
        return (VibrationController) this.controller$delegate.getValue();
    }

    @Keep
    @Nullable
    public final long[] getPatters() {
        return getController().getMPatters();
    }

    private final void launchVibrationTest() {
        // The coroutine runs in the view model scope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VibrationTestRunner(this, null, 0));
    }

    /**
     * The result is posted first; then onStop cancels the vibrator and moves to the given state
     * with isDone TRUE.
     */
    private final Unit finishVibration(DiagnoseResult diagnoseResult, DiagnoState diagnoState) {
        postResult(diagnoseResult);
        onStop(diagnoState, Boolean.TRUE, b -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    private final void requestPermissions() {
        // Pauses through the overridden onPause, so the vibrator is cancelled too. The pending
        // state carries the permission items and onPermissionResult as the callback.
        onPause(new DiagnoState.Pending(new StatusPendingReason.PermissionRequired((PermissionItem[]) requiredPermission.invoke(getApplication())), null, granted -> onPermissionResult(granted), null), b -> Unit.INSTANCE);
    }

    private final Unit onPermissionResult(Boolean granted) {
        // Boolean.TRUE.equals treats a null answer as a denial.
        if (Boolean.TRUE.equals(granted)) {
            // Set before resuming, so a later start that still lacks the permission fails instead
            // of asking again.
            this.isPermissionAlreadyRequested = true;
            onResume(DiagnoState.Resumed.INSTANCE, b -> Unit.INSTANCE);
        } else {
            postResult(new DiagnoseResult(getId(), getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            this.isPermissionAlreadyRequested = false;
            onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, b -> Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public final void relaunchVibrationTest() {
        // Same launch as launchVibrationTest on the view model scope, but with a different third
        // argument to the runner.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VibrationTestRunner(this, null, 1));
    }

    @NotNull
    public final StateFlow isVibrationCompleted() {
        return this.isVibrationCompleted;
    }

    /**
     * The controller calls this through the callback given in the constructor; collectors of
     * isVibrationCompleted see each change.
     */
    private final Unit setVibrationCompleted(boolean isCompleted) {
        this._isVibrationCompleted.setValue(Boolean.valueOf(isCompleted));
        return Unit.INSTANCE;
    }

    @Keep
    public final int getMaxCount() {
        TestModel value = (TestModel) getDataModel().getValue();
        if (value != null) {
            ExtraDataModel extraData = value.getExtraData();
            if (extraData != null) {
                Integer maxCount = extraData.getMaxCount();
                if (maxCount != null) {
                    return maxCount;
                }
            }
        }
        // Default pattern count when none is configured.
        return 3;
    }

    @Keep
    public final void postResult(boolean isSuccess) {
        getController().postResult(isSuccess);
    }

    @NotNull
    @Override
    public String getResultKey() {
        return "vib";
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1<? super Boolean, Unit> onChange) {
        super.onStart(state, onChange);
        // Reset after the base start, so each new run may ask for the permission once.
        this.isPermissionAlreadyRequested = false;
    }

    @Override
    public void onPause(@NotNull DiagnoState state, @NotNull Function1<? super Boolean, Unit> onChange) {
        // The vibrator is cancelled before the base class handles the pause.
        getController().cancelVibrator();
        super.onPause(state, onChange);
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean isDone, @NotNull Function1<? super Boolean, Unit> onChange) {
        getController().cancelVibrator();
        super.onStop(state, isDone, onEvent(onChange, () -> Unit.INSTANCE));
    }

    @Keep
    public final void startVibrationTest() {
        // The permission items are converted to an array before checking. If the check fails and
        // the permission was granted before, the test fails at once; if it was not, the permission
        // is requested.
        if (PermissionHelper.hasPermissions(getApplication(), AbstPermissions.toArray((PermissionItem[]) requiredPermission.invoke(getApplication())))) {
            launchVibrationTest();
        } else if (this.isPermissionAlreadyRequested) {
            postResult(new DiagnoseResult(getId(), getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, b -> Unit.INSTANCE);
        } else {
            requestPermissions();
        }
    }

    /** The empty event action this test passes to the base view model (ScreenFactory 21). */
    public static Unit ignoreStopResult() {
        return Unit.INSTANCE;
    }

    /** The ignored results this test's callbacks get (TestActionDispatcher 2 to 7). */
    public static Unit ignorePermissionRequested(Boolean b) {
        return Unit.INSTANCE;
    }

    public static Unit ignorePermissionRequest(Boolean b) {
        return Unit.INSTANCE;
    }

    public static Unit ignoreStartResult(Boolean b) {
        return Unit.INSTANCE;
    }

    public static Unit ignoreControllerResult(Boolean b) {
        return Unit.INSTANCE;
    }

    public static Unit ignorePermissionDenial(Boolean b) {
        return Unit.INSTANCE;
    }

    public static PermissionItem[] getRequiredPermissions(Context context) {
        // Static access to the same permission function used inside the view model.
        return requiredPermission.invoke(context);
    }

    /** The controller factory (ContextModelClickHandler kind 18): the view model's lazy controller. */
    public static VibrationController createController(VibrationViewModel viewModel, Application application) {
        // The application argument is ignored; this returns the lazy controller and builds it on
        // the first call.
        return viewModel.getController();
    }

    /** The controller's result callback in static form (ActionDispatcher kind 15). */
    public static Unit finishVibration(VibrationViewModel model, DiagnoseResult result, DiagnoState state) {
        // Forwards to the private instance method, so static callers reach the same post-then-stop
        // sequence.
        return model.finishVibration(result, state);
    }
}
