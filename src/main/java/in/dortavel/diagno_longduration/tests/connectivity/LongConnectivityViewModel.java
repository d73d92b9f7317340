/*
 * Runs a long-duration connectivity test that samples signal strength through a lazily built
 * SignalStrengthSampler and reports the outcome under the result key "lcr". Resuming posts a check
 * to the main thread, and startTest then either launches the test coroutine in the view model
 * scope, fails the test, or pauses it to request the permissions from requiredPermission. The
 * flags isPending and isPermissionAlreadyRequested keep this to one request per start. Failures
 * here go through onFailed, which posts a result and stops the test as failed. onStop turns a
 * TIMEOUT failure into a success carrying the first five readings of each signal after a reverse
 * sort, once either signal has more than five samples.
 */
package in.dortavel.diagno_longduration.tests.connectivity;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import dispatch.ContextModelClickHandler;
import handlers.AlertActionLambda;

import kotlin.LazyKt;

import devicereport.ScreenFactory;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.Arrays;
import kotlin.collections.CollectionsKt;

import app.testdispatch.ConnectivityCallback;
import app.testdispatch.TestActionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;

import kotlinx.coroutines.BuildersKt;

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
import in.dortavel.diagno_longduration.LongDurationPermissions;

import app.signal.SignalStrengthSampler;
import signal.SignalSamplerCompanion;

import g9.AppPermission;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import app.util.sort.ComparableOrder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongConnectivityViewModel extends BaseTestViewModel {

    @NotNull
    public static final SignalSamplerCompanion Companion = new SignalSamplerCompanion();

    @NotNull
    public static final Function1 requiredPermission = new lambdas.IndexedLambda(27);

    @NotNull
    private final Lazy controller$delegate;
    /**
     * Set while a permission request is outstanding, so repeated startTest calls do not pause the
     * test and ask again; cleared when the result arrives.
     */
    private boolean isPending;
    /**
     * True only after the permissions were granted in this run; reset by onStart and on denial, so
     * a later missing-permission check after a grant fails instead of asking again.
     */
    private boolean isPermissionAlreadyRequested;

    /**
     * Failure sink shared with the sampler and the permission handling; it takes a
     * TestResultStatus.
     */
    @NotNull
    private final Function1 onFailed;

    public LongConnectivityViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        // The sampler is built on the first getController call, not here, so the data model's
        // interval and threshold are read at that time.
        this.controller$delegate = LazyKt.lazy(new ContextModelClickHandler(17, application, this));
        this.onFailed = new ConnectivityCallback(this, 1);
    }

    /**
     * True when the test's current status is exactly the Resumed state.
     */
    private static final boolean controller_delegate$lambda$1$lambda$0(LongConnectivityViewModel longConnectivityViewModel) {
        return Intrinsics.areEqual(longConnectivityViewModel.getCurrentStatus().getValue(), DiagnoState.Resumed.INSTANCE);
    }

    /**
     * Any granted value other than TRUE, including null, counts as a denial and fails the test
     * with PERMISSION_DENIED; on a grant the test is resumed with the flag set.
     */
    private static final Unit requestPermissions$lambda$8(LongConnectivityViewModel longConnectivityViewModel, Boolean granted) {
        longConnectivityViewModel.isPending = false;
        if (Intrinsics.areEqual(granted, Boolean.TRUE)) {
            longConnectivityViewModel.isPermissionAlreadyRequested = true;
            longConnectivityViewModel.onResume(DiagnoState.Resumed.INSTANCE, new TestActionDispatcher(0));
        } else {
            longConnectivityViewModel.isPermissionAlreadyRequested = false;
            longConnectivityViewModel.onFailed.invoke(new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED));
        }
        return Unit.INSTANCE;
    }

    private static final Unit requestPermissions$lambda$8$lambda$7(Boolean bool) {
        return Unit.INSTANCE;
    }

    private static final Unit requestPermissions$lambda$9(Boolean bool) {
        return Unit.INSTANCE;
    }

    /**
     * Builds permission items for fine location, coarse location and phone-state access through
     * LongDurationPermissions for the given context.
     */
    private static final PermissionItem[] requiredPermission$lambda$10(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        return LongDurationPermissions.INSTANCE.getPermissions(context, AppPermission.ACCESS_FINE_LOCATION, AppPermission.ACCESS_COARSE_LOCATION, AppPermission.READ_PHONE_STATE);
    }

    public final SignalStrengthSampler getController() {
        return (SignalStrengthSampler) this.controller$delegate.getValue();
    }

    private static final SignalStrengthSampler controller_delegate$lambda$1(Application application, LongConnectivityViewModel longConnectivityViewModel) {
        AlertActionLambda alertActionLambda = new AlertActionLambda(16, longConnectivityViewModel);
        // Each setting falls back when the data model, its extra data or the field itself is null,
        // so an empty model gives a sampler with interval 1000 and signal threshold -100.
        TestModel value = (TestModel) longConnectivityViewModel.getDataModel().getValue();
        ExtraDataModel extraData = value != null ? value.getExtraData() : null;
        Long interval = extraData != null ? extraData.getInterval() : null;
        long intervalValue = interval != null ? interval : 1000L;
        TestModel thresholdModel = (TestModel) longConnectivityViewModel.getDataModel().getValue();
        ExtraDataModel thresholdExtraData = thresholdModel != null ? thresholdModel.getExtraData() : null;
        Integer signalThreshold = thresholdExtraData != null ? thresholdExtraData.getSignalThreshold() : null;
        return new SignalStrengthSampler(application, alertActionLambda, intervalValue, signalThreshold != null ? signalThreshold : -100, longConnectivityViewModel.onFailed);
    }

    /**
     * Posts the given status under this test's id and key, then stops with Failed; because onStop
     * is overridden here, a TIMEOUT status with enough samples ends as a completed success
     * instead.
     */
    private static final Unit onFailed$lambda$3(LongConnectivityViewModel longConnectivityViewModel, TestResultStatus testResultStatus) {
        Intrinsics.checkNotNullParameter(testResultStatus, "testResultStatus");
        longConnectivityViewModel.postResult(new DiagnoseResult(longConnectivityViewModel.getId(), longConnectivityViewModel.getResultKey(), testResultStatus, null, null, false, 56, null));
        longConnectivityViewModel.onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, new lambdas.IndexedLambda(28));
        return Unit.INSTANCE;
    }

    private static final Unit onFailed$lambda$3$lambda$2(Boolean bool) {
        return Unit.INSTANCE;
    }

    private static final Unit onResume$lambda$4() {
        return Unit.INSTANCE;
    }

    private static final void onResume$lambda$5(LongConnectivityViewModel longConnectivityViewModel) {
        longConnectivityViewModel.startTest();
    }

    /**
     * Does nothing while a request is pending; otherwise it pauses the test in a Pending state
     * that lists the required permission items, with a ConnectivityCallback bound to this view
     * model as its handler.
     */
    private final void requestPermissions() {
        if (this.isPending) {
            return;
        }
        this.isPending = true;
        onPause(new DiagnoState.Pending(new StatusPendingReason.PermissionRequired((PermissionItem[]) requiredPermission.invoke(getApplication())), null, new ConnectivityCallback(this, 0), null), new lambdas.IndexedLambda(29));
    }

    private final void startTest() {
        String[] array = AbstPermissions.toArray((PermissionItem[]) requiredPermission.invoke(getApplication()));
        // With the permissions held, the test body runs as a coroutine in the view model scope,
        // which ends with the view model.
        if (PermissionHelper.hasPermissions(getApplication(), array)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.diagno.actions.DiagnoTaskContinuation(this, null, 21));
        } else if (this.isPermissionAlreadyRequested) {
            this.onFailed.invoke(new TestResultStatus.FAIL(ResultFailReason.NONE));
        } else {
            requestPermissions();
        }
    }

    @Override
    @NotNull
    public String getResultKey() {
        // onStop matches stored results against this key, so changing it changes which result a
        // timeout is checked against.
        return "lcr";
    }

    @Override
    public void onResume(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // The caller's onChange is wrapped by onEvent before it reaches the base class.
        super.onResume(state, onEvent(onChange, (kotlin.jvm.functions.Function0) new ScreenFactory(20)));
        // Posting defers the next check to a later turn of the main looper, after the base resume
        // has finished.
        new Handler(Looper.getMainLooper()).post(new app.camera.TaskRunner(28, this));
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        super.onStart(state, onChange);
        // Each new start allows one fresh permission request.
        this.isPermissionAlreadyRequested = false;
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean flag, @NotNull Function1 onChange) {
        Object next;
        DiagnoseResult diagnoseResult;
        boolean handled;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        if (state instanceof DiagnoState.Failed) {
            // Takes the first stored result whose key equals getResultKey; with none, the status
            // stays null and the plain Failed stop follows.
            Iterator it = ((Iterable) ((StateFlow) mResult()).getValue()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                } else {
                    next = it.next();
                    if (Intrinsics.areEqual(((DiagnoseResult) next).getKey(), getResultKey())) {
                        break;
                    }
                }
            }
            DiagnoseResult existingResult = (DiagnoseResult) next;
            TestResultStatus status = existingResult != null ? existingResult.getStatus() : null;
            boolean isFail = status instanceof TestResultStatus.FAIL;
            // A timeout with more than five samples of a signal is reported as a success with the top five readings of each
            if (!isFail || ((TestResultStatus.FAIL) status).getReason() != ResultFailReason.TIMEOUT || (getController().signalStrengths1.size() <= 5 && getController().signalStrengths2.size() <= 5)) {
                diagnoseResult = null;
                handled = false;
            } else {
                HashMap map = new HashMap<>();
                // Both lists are sorted in place, which also reorders the sampler's own lists.
                CollectionsKt.sortWith(getController().signalStrengths1, ComparableOrder.REVERSE);
                CollectionsKt.sortWith(getController().signalStrengths2, ComparableOrder.REVERSE);
                // Example: 7 samples in the first list and 3 in the second give the first five of
                // the sorted first list and all three of the second, each stored as text such as
                // [a, b, c] under ed_signal1 and ed_signal2 and sent as JSON extra data.
                int[] signals1 = getController().signalStrengths1.size() > 5 ? CollectionsKt.toIntArray(getController().signalStrengths1.subList(0, 5)) : CollectionsKt.toIntArray(getController().signalStrengths1);
                int[] signals2 = getController().signalStrengths2.size() > 5 ? CollectionsKt.toIntArray(getController().signalStrengths2.subList(0, 5)) : CollectionsKt.toIntArray(getController().signalStrengths2);
                map.put("ed_signal1", Arrays.toString(signals1));
                map.put("ed_signal2", Arrays.toString(signals2));
                diagnoseResult = new DiagnoseResult(getId(), getResultKey(), TestResultStatus.SUCCESS.INSTANCE, null, new Gson().toJson(map), false, 40, null);
                handled = true;
            }
            // A converted timeout posts the success and stops as Completed; every other case,
            // including non-failure states, stops with the given state.
            if (handled) {
                postResult(diagnoseResult);
                super.onStop(DiagnoState.Completed.INSTANCE, flag, onChange);
                return;
            }
        }
        super.onStop(state, flag, onChange);
    }

    /** The empty event action this test passes to the base view model (ScreenFactory 20). */
    public static Unit unitOnResume() {
        return Unit.INSTANCE;
    }

    /** The result callback of the resume after a permission request (TestActionDispatcher 0). */
    public static Unit unitForRequestResult(Boolean bool) {
        return requestPermissions$lambda$8$lambda$7(bool);
    }

    /** The check posted from onResume (TaskRunner 28). */
    public static void runNextCheck(LongConnectivityViewModel longConnectivityViewModel) {
        onResume$lambda$5(longConnectivityViewModel);
    }

    /** The callbacks IndexedLambda 27, 28 and 29 run. */
    public static PermissionItem[] requiredPermissionsFor(Context context) {
        return requiredPermission$lambda$10(context);
    }

    /**
     * Ignores its argument and returns Unit.
     */
    public static Unit ignoreFailedStopResult(Boolean bool) {
        return onFailed$lambda$3$lambda$2(bool);
    }

    /**
     * Ignores its argument and returns Unit.
     */
    public static Unit ignorePermissionPauseResult(Boolean bool) {
        return requestPermissions$lambda$9(bool);
    }

    /** The controller factory the lazy controller runs (ContextModelClickHandler kind 17). */
    public static SignalStrengthSampler createController(Application application, LongConnectivityViewModel viewModel) {
        return controller_delegate$lambda$1(application, viewModel);
    }

    /**
     * Forwards a permission result to the grant or denial handling above.
     */
    public static Unit handlePermissionResult(LongConnectivityViewModel viewModel, Boolean granted) {
        return requestPermissions$lambda$8(viewModel, granted);
    }

    /**
     * Forwards a status to the failure handling that posts it and stops the test.
     */
    public static Unit handleFailure(LongConnectivityViewModel viewModel, TestResultStatus status) {
        return onFailed$lambda$3(viewModel, status);
    }
}
