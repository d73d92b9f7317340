/*
 * Runs a box test made of three checks, calibration, drag and multitouch, each held as a Boolean
 * state flow that outside code sets. Start clears all three and fragmentState, and resume calls
 * startDiagnose. startDiagnose either parks the test in a pending state with a custom UI resolver
 * or, once fragmentState allows it, posts three results and stops. Pausing and skipping answer any
 * open custom UI event with false and clear it. The overall outcome follows calibration alone.
 */
package in.dortavel.diagno.display.tests.boxmultitouch;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.lifecycle.SavedStateHandle;

import app.diagno.events.BoxMultitouchCompanion;
import app.diagno.events.FragmentState;
import app.diagno.events.ResolvedUIEvent;

import app.ui.view.CalibrationListenerAdapter;

import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.events.custom.CustomUIEvent;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoxMultitouchViewModel extends BaseTestViewModel {
    @NotNull
    private static final String DRAG_FAIL_KEY = "drag_failed";
    @NotNull
    public static final BoxMultitouchCompanion Companion = new BoxMultitouchCompanion();
    /**
     * Asks for no permissions for any context, and is exposed through the static accessor below.
     */
    @NotNull
    private static final Function1 requiredPermission = context -> new PermissionItem[0];
    @NotNull
    private final MutableStateFlow<Boolean> multitouch;
    @NotNull
    private final MutableStateFlow<Boolean> drag;
    @NotNull
    private final MutableStateFlow<Boolean> calibration;
    /**
     * Public and mutable. startDiagnose branches on its ordinal, so the order of the FragmentState
     * constants matters.
     */
    @NotNull
    public FragmentState fragmentState;
    @Keep
    @NotNull
    private final CalibrationTestListener calibrationCallback;
    @NotNull
    private final Function2<DiagnoState, TestResultStatus, Unit> onComplete;

    public BoxMultitouchViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        Boolean initial = Boolean.FALSE;
        multitouch = StateFlowKt.MutableStateFlow(initial);
        drag = StateFlowKt.MutableStateFlow(initial);
        calibration = StateFlowKt.MutableStateFlow(initial);
        fragmentState = FragmentState.NONE;
        calibrationCallback = new CalibrationListenerAdapter(1, this);
        // Stops through this class's onStop with Boolean.TRUE as the flag argument, using the
        // given state and ignoring the stop callback's result.
        onComplete = (diagnoState, testResultStatus) -> {
            onStop(diagnoState, Boolean.TRUE, result -> Unit.INSTANCE);
            return Unit.INSTANCE;
        };
    }

    public static final Function1 access$getRequiredPermission$cp() {
        return requiredPermission;
    }

    /**
     * Branches on the fragmentState ordinal. Ordinal 0 enters the pending state, 1 and 2 return
     * without action, and 3 posts the results and stops. Any other ordinal throws.
     */
    private final void startDiagnose() {
        int ordinal = fragmentState.ordinal();
        if (ordinal != 0) {
            // States 1 and 2 are still running; nothing to do yet.
            if (ordinal != 1 && ordinal != 2) {
                if (ordinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                ArrayList<DiagnoseResult> list = new ArrayList<>();
                // Each check becomes its own result: calibration under this test's key "sdr", then
                // "drag", then "mt". Each is SUCCESS when its flag is true and FAIL(NONE)
                // otherwise.
                list.add(new DiagnoseResult(getId(), getResultKey(),
                        calibration.getValue() ? TestResultStatus.SUCCESS.INSTANCE
                        : new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
                list.add(new DiagnoseResult(getId(), "drag",
                        drag.getValue() ? TestResultStatus.SUCCESS.INSTANCE
                        : new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 24, null));
                list.add(new DiagnoseResult(getId(), "mt",
                        multitouch.getValue() ? TestResultStatus.SUCCESS.INSTANCE
                        : new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 24, null));
                postResult(list);
                // Only calibration decides the final state. For example, calibration true with
                // drag false posts a FAIL for drag but still completes. Calibration false fails
                // with NOT_SUPPORTED whatever drag and multitouch show.
                if (calibration.getValue()) {
                    onComplete.invoke(DiagnoState.Completed.INSTANCE, TestResultStatus.SUCCESS.INSTANCE);
                    return;
                }
                onComplete.invoke(DiagnoState.Failed.INSTANCE,
                        new TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED));
                return;
            }
            return;
        }
        // Wait in the pending state until the custom UI resolves the test.
        StatusPendingReason.CustomResolver resolver = new StatusPendingReason.CustomResolver(onChange -> {
            getCustomUIEventLive().setValue(new ResolvedUIEvent(onChange, 0));
            return Unit.INSTANCE;
        });
        // This goes through the override below. Because the reason is a CustomResolver and not
        // None, any earlier custom UI event is answered with false and cleared first.
        onPause(new DiagnoState.Pending(resolver, null, started -> Unit.INSTANCE, null),
                started -> Unit.INSTANCE);
    }

    @NotNull
    public final MutableStateFlow<Boolean> getCalibration() {
        return calibration;
    }

    @NotNull
    public final CalibrationTestListener getCalibrationCallback() {
        return calibrationCallback;
    }

    @NotNull
    public final MutableStateFlow<Boolean> getDrag() {
        return drag;
    }

    @NotNull
    public final MutableStateFlow<Boolean> getMultitouch() {
        return multitouch;
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "sdr";
    }

    @Override
    public void onPause(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        // Only a Pending state whose reason is None keeps the current custom UI event. Every other
        // state, pending or not, answers it with false and clears it before the base pause runs.
        if (state instanceof DiagnoState.Pending) {
            if (!Objects.equals(((DiagnoState.Pending) state).getReason(), StatusPendingReason.None.INSTANCE)) {
                CustomUIEvent value = (CustomUIEvent) getCustomUIEvent().getValue();
                if (value != null) {
                    Function1 onResolved = value.getOnResolved();
                    if (onResolved != null) {
                        onResolved.invoke(Boolean.FALSE);
                    }
                }
                getCustomUIEventLive().setValue(null);
            }
            super.onPause(state, onChange);
            return;
        }
        CustomUIEvent value = (CustomUIEvent) getCustomUIEvent().getValue();
        if (value != null) {
            Function1 onResolved = value.getOnResolved();
            if (onResolved != null) {
                onResolved.invoke(Boolean.FALSE);
            }
        }
        getCustomUIEventLive().setValue(null);
        super.onPause(state, onChange);
    }

    @Override
    public void onResume(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        // startDiagnose is combined with onChange through onEvent, so each resume re-checks
        // fragmentState.
        super.onResume(state, onEvent(onChange, () -> {
            startDiagnose();
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        // Clearing all three flags and fragmentState means a restarted test begins with every
        // check unpassed and goes back to the pending path on resume.
        super.onStart(state, onEvent(onChange, () -> {
            Boolean reset = Boolean.FALSE;
            multitouch.setValue(reset);
            drag.setValue(reset);
            calibration.setValue(reset);
            fragmentState = FragmentState.NONE;
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean b, @NotNull Function1 onChange) {
        TestModel value = (TestModel) getDataModel().getValue();
        if (value != null) {
            value.setRetryCount(0);
        }
        // A skip answers any open custom UI event with false and clears it. It then posts SKIP
        // under the same three keys used by startDiagnose, and hands the base class Failed instead
        // of Skipped.
        if (state.equals(DiagnoState.Skipped.INSTANCE)) {
            CustomUIEvent event = (CustomUIEvent) getCustomUIEvent().getValue();
            if (event != null) {
                Function1 onResolved = event.getOnResolved();
                if (onResolved != null) {
                    onResolved.invoke(Boolean.FALSE);
                }
            }
            getCustomUIEventLive().setValue(null);
            ArrayList<DiagnoseResult> list = new ArrayList<>();
            TestResultStatus.SKIP skip = TestResultStatus.SKIP.INSTANCE;
            DiagnoseResult result = new DiagnoseResult(getId(), getResultKey(), skip, null, null, false, 56, null);
            DiagnoseResult dragResult = new DiagnoseResult(getId(), "drag", skip, null, null, false, 56, null);
            DiagnoseResult multitouchResult = new DiagnoseResult(getId(), "mt", skip, null, null, false, 56, null);
            list.add(result);
            list.add(dragResult);
            list.add(multitouchResult);
            postResult(list);
            super.onStop(DiagnoState.Failed.INSTANCE, b, onChange);
            return;
        }
        // For any other state, the retry count is zeroed from a fresh read, and the state is
        // passed on unchanged.
        TestModel current = (TestModel) getDataModel().getValue();
        if (current != null) {
            current.setRetryCount(0);
        }
        super.onStop(state, b, onChange);
    }

    /** The completion callback in static form (ActionDispatcher kind 27). */
    public static Unit finishStop(BoxMultitouchViewModel model, DiagnoState state, TestResultStatus status) {
        return model.onComplete.invoke(state, status);
    }
}
