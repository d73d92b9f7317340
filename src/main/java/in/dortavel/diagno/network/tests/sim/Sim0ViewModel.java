/*
 * Base for the per-slot SIM tests: it tracks whether the location and phone-state permissions are
 * granted and turns a refused permission into a PERMISSION_DENIED failure. checkPermissions does
 * one of three things: it sets permissionsGranted to true, fails the test, or opens a pending
 * prompt through onPause. A yes to that prompt calls onResume, and the override of onResume runs
 * checkPermissions again. isPermissionAlreadyRequested limits each run to a single prompt and is
 * cleared by onStart. onStop clears the controller's requested flag, which the subclasses use to
 * ask the user only once about airplane mode or a missing SIM.
 */
package in.dortavel.diagno.network.tests.sim;

import permissions.NetworkPermissions;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Sim0ViewModel extends BaseTestViewModel {
    @NotNull public static final T7.Sim0ViewModelCompanion Companion = new T7.Sim0ViewModelCompanion();
    /** Permissions the SIM tests need: location and phone state. */
    @NotNull public static final Function1<Context, PermissionItem[]> requiredPermission =
        context -> ConnectivityPermissions.INSTANCE.getPermissions(context, NetworkPermissions.ACCESS_FINE_LOCATION,
            NetworkPermissions.ACCESS_COARSE_LOCATION, NetworkPermissions.READ_PHONE_STATE);
    /**
     * Starts false and is only ever set to true by checkPermissions; permissionsGranted exposes it
     * read-only.
     */
    @NotNull private final MutableStateFlow<Boolean> _permissionsGranted;
    @NotNull private final StateFlow<Boolean> permissionsGranted;
    /**
     * True once the user has answered yes to the prompt; checkPermissions then fails the test
     * instead of asking again, and onStart or a refusal sets it back to false.
     */
    private boolean isPermissionAlreadyRequested;
    /**
     * Set while a permission prompt is open, so a second checkPermissions call during that time
     * does not stack another prompt; the prompt's answer clears it.
     */
    private boolean isPending;
    @NotNull private final Lazy<T7.SimController> simController;

    public Sim0ViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        // Built on the first getSimController call, using the application and this test's id, and
        // then reused for the life of the view model.
        simController = LazyKt.lazy(() -> new T7.SimController(application, getId()));
        _permissionsGranted = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        permissionsGranted = _permissionsGranted;
    }

    public final void checkPermissions() {
        // Turns the required permission items into the plain permission-name array that
        // PermissionHelper checks.
        String[] permissionsToRequest = AbstPermissions.toArray(requiredPermission.invoke(getApplication()));
        if (PermissionHelper.hasPermissions(getApplication(), permissionsToRequest)) {
            _permissionsGranted.setValue(Boolean.TRUE);
        } else {
            // Example: the user taps allow, onResume runs this check again, and a permission is
            // still missing; the flag is now true, so the test fails instead of prompting a second
            // time.
            if (isPermissionAlreadyRequested) {
                // Already asked once and still missing: the test fails.
                postResult(new DiagnoseResult(getId(), getResultKey(),
                    new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
                // Passes Boolean.TRUE as postResult to the base onStop, together with a no-op
                // change handler.
                onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, b -> Unit.INSTANCE);
            } else {
                requestPermissions();
            }
        }
    }

    private final void requestPermissions() {
        // Returns without doing anything while a prompt is already open.
        if (isPending) return;
        isPending = true;
        PermissionItem[] items = requiredPermission.invoke(getApplication());
        // Pauses the test in a Pending state that carries the missing permission items; the lambda
        // receives the user's answer, where only Boolean.TRUE counts as granted, so false and null
        // both fail the test.
        onPause(new DiagnoState.Pending(new StatusPendingReason.PermissionRequired(items), null, granted -> {
            isPending = false;
            if (Boolean.TRUE.equals(granted)) {
                isPermissionAlreadyRequested = true;
                // Resuming goes through the override below, which runs checkPermissions again to
                // confirm the grant.
                onResume(DiagnoState.Resumed.INSTANCE, b -> Unit.INSTANCE);
            } else {
                postResult(new DiagnoseResult(getId(), getResultKey(),
                    new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
                isPermissionAlreadyRequested = false;
                onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, b -> Unit.INSTANCE);
            }
            return Unit.INSTANCE;
        }, null), b -> Unit.INSTANCE);
    }

    @NotNull
    public final StateFlow<Boolean> getPermissionsGranted() {
        return permissionsGranted;
    }

    /**
     * Empty here; Sim1ViewModel and Sim2ViewModel return "ss1" and "ss2", which the
     * permission-failure and skip results then use as their key.
     */
    @Override
    @NotNull public String getResultKey() {
        return "";
    }

    @NotNull
    public final T7.SimController getSimController() {
        return simController.getValue();
    }

    /**
     * Stores the callback that startTest uses to ask the user to leave airplane mode or insert a
     * SIM; if it is null those requests are skipped, but the controller's requested flag is still
     * set.
     */
    public final void initController(@Nullable SimTestCallback callback) {
        T7.SimController simController1 = getSimController();
        simController1.callback = callback;
    }

    public final boolean isPermissionAlreadyRequested() {
        return isPermissionAlreadyRequested;
    }

    @Override
    public void onResume(@NotNull DiagnoState state,
                         @NotNull
                         Function1 onChange) {
        // Hands the base class a handler built by onEvent from onChange and an action that calls
        // checkPermissions, so each resume re-checks the permissions.
        super.onResume(state, onEvent(onChange, () -> {
            checkPermissions();
            return Unit.INSTANCE;
        }));
    }

    /**
     * Posts a single SKIP result under getResultKey and stops in the Skipped state with postResult
     * set to false.
     */
    public final void onSkip() {
        postResult(new DiagnoseResult(getId(), getResultKey(),
            TestResultStatus.SKIP.INSTANCE, null, null, false, 56, null));
        onStop(DiagnoState.Skipped.INSTANCE, Boolean.FALSE, b -> Unit.INSTANCE);
    }

    @Override
    public void onStart(@NotNull DiagnoState state,
                        @NotNull
                        Function1 onChange) {
        super.onStart(state, onChange);
        // Cleared on every start so that each new run may prompt for permissions once.
        isPermissionAlreadyRequested = false;
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean postResult, @NotNull Function1 onChange) {
        super.onStop(state, postResult, onChange);
        // Cleared so that the next run may again ask once about airplane mode or a missing SIM
        // before it reports a failure.
        getSimController().requested = false;
    }

    public final void setPermissionAlreadyRequested(boolean isPermissionAlreadyRequested) {
        this.isPermissionAlreadyRequested = isPermissionAlreadyRequested;
    }

    public final void startDiagnoseStart() {
        startTest();
    }

    /**
     * Implemented per slot: reads the telephony state, then either asks the user for one action
     * through the controller's callback or posts the results and stops.
     */
    public abstract void startTest();
    

    /**
     * The answer to the permission prompt in static form (ResultDispatchLambda 12), as the prompt of
     * requestPermissions handles it.
     */
    public static Unit handleResult(Sim0ViewModel viewModel, Boolean granted) {
        // Mirrors the lambda in requestPermissions, starting by clearing the pending flag so that
        // a later check can prompt again.
        viewModel.isPending = false;
        if (Boolean.TRUE.equals(granted)) {
            viewModel.isPermissionAlreadyRequested = true;
            viewModel.onResume(DiagnoState.Resumed.INSTANCE, b -> Unit.INSTANCE);
        } else {
            viewModel.postResult(new DiagnoseResult(viewModel.getId(), viewModel.getResultKey(),
                new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            viewModel.isPermissionAlreadyRequested = false;
            viewModel.onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, b -> Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
