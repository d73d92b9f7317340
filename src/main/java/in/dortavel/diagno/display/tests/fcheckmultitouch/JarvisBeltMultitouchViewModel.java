/*
 * View model for a touch calibration and drag check that reports two results: "fcheck_sdr" for
 * calibration and "fcheck_drag" for drag. Its state is three Boolean MutableStateFlows plus
 * fragmentState and isRetryDone, all cleared by resetState, which onStart passes to onEvent. On
 * resume, startDiagnose branches on fragmentState: ordinal 0 pauses with a Pending state whose
 * custom resolver publishes a ResolvedUIEvent, and ordinal 3 posts both results and stops through
 * onComplete. Pausing, and stopping with Skipped, first answer any pending custom UI event with
 * false and clear it; a skip posts SKIP for both keys and stops as Failed.
 */
package in.dortavel.diagno.display.tests.fcheckmultitouch;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.lifecycle.SavedStateHandle;

import app.diagno.events.ResolvedUIEvent;

import in.dortavel.diagno.core.callback.CompressedDiagnoCallback;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.events.custom.CustomUIEvent;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import state.FragmentState;

public final class JarvisBeltMultitouchViewModel extends BaseTestViewModel {

    /**
     * Exposed through getMultitouch and cleared by resetState; startDiagnose never reads it.
     */
    @NotNull
    private final MutableStateFlow multitouch;

    /**
     * Read only at ordinal 3, to choose SUCCESS or FAIL(NONE) for the "fcheck_drag" result.
     */
    @NotNull
    private final MutableStateFlow drag;

    /**
     * Sets the "fcheck_sdr" result and also decides whether the test ends Completed or Failed.
     */
    @NotNull
    private final MutableStateFlow calibration;

    /**
     * Public and mutable; startDiagnose switches on its ordinal, so the order of FragmentState
     * constants matters.
     */
    @NotNull
    public FragmentState fragmentState;

    @Keep
    @NotNull
    private final CalibrationTestListener calibrationCallback;
    /**
     * Only read and written through the accessors here, and reset to false by resetState.
     */
    private boolean isRetryDone;

    public JarvisBeltMultitouchViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        // Every flow starts at false and fragmentState at NONE, the same values resetState
        // restores.
        multitouch = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        drag = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        calibration = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        fragmentState =  FragmentState.NONE;
        // The calibration view's events go through CallbackDispatcher kind 7, which sets calibration and drag.
        calibrationCallback = new app.diagno.ui2.CallbackDispatcher(7, this);
    }

    /**
     * Adapts handleComplete to a Function2; only the state reaches onStop, and the status argument
     * is checked but otherwise ignored.
     */
    private final Function2 onComplete = (state, status) -> handleComplete(this, (DiagnoState) state, (TestResultStatus) status);

    @NotNull
    public final MutableStateFlow getCalibration() {
        return calibration;
    }

    @NotNull
    public final CalibrationTestListener getCalibrationCallback() {
        return calibrationCallback;
    }

    @NotNull
    public final MutableStateFlow getDrag() {
        return drag;
    }

    @NotNull
    public final MutableStateFlow getMultitouch() {
        return multitouch;
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "fcheck_sdr";
    }

    public final boolean isRetryDone() {
        return isRetryDone;
    }

    public final void setRetryDone(boolean z) {
        this.isRetryDone = z;
    }

    @Override
    public boolean isExecuteAlways() {
        return true;
    }

    private static final Unit handleComplete(JarvisBeltMultitouchViewModel jarvisBeltMultitouchViewModel, DiagnoState diagnoState, TestResultStatus testResultStatus) {
        Intrinsics.checkNotNullParameter(diagnoState, "diagnoState");
        Intrinsics.checkNotNullParameter(testResultStatus, "<unused var>");
        // Stops with skipNext true and a callback that does nothing.
        jarvisBeltMultitouchViewModel.onStop(diagnoState, true, result -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    private final void startDiagnose() {
        int ordinal = fragmentState.ordinal();

        // ordinal 0 (NONE) waits on the custom UI, 1 and 2 do nothing, 3 posts the collected results
        switch (ordinal) {
            case 0: {
                // When the base class calls the resolver with its own onChange,
                // observeCustomUiEvents publishes a ResolvedUIEvent that carries that onChange.
                StatusPendingReason.CustomResolver resolver = new StatusPendingReason.CustomResolver(
                        onChange -> observeCustomUiEvents(this, (Function1) onChange));
                DiagnoState.Pending pending = new DiagnoState.Pending(resolver, null, result -> Unit.INSTANCE, null);
                // Goes through this class's onPause, which first answers and clears any earlier
                // custom event, because the reason is not None.
                onPause(pending, result -> Unit.INSTANCE);
                break;
            }
            case 1:
            case 2:
                break;
            case 3: {
                ArrayList<DiagnoseResult> data = new ArrayList<>();
                // Both results are gathered into one list, so a single postResult call records
                // them together.
                data.add(new DiagnoseResult(getId(), getResultKey(), ((Boolean) ((MutableStateFlow) calibration).getValue()).booleanValue() ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
                data.add(new DiagnoseResult(getId(), "fcheck_drag", ((Boolean) ((MutableStateFlow) drag).getValue()).booleanValue() ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 24, null));
                postResult(data);
                // Only calibration decides the outcome: with calibration true and drag false,
                // fcheck_sdr is SUCCESS and fcheck_drag is FAIL(NONE), and the test still
                // completes.
                if(((Boolean) ((MutableStateFlow) calibration).getValue()).booleanValue()) {
                    onComplete.invoke(DiagnoState.Completed.INSTANCE, TestResultStatus.SUCCESS.INSTANCE);
                } else {
                    // NOT_SUPPORTED goes only to handleComplete, which does not use it; the posted
                    // calibration result carries FAIL(NONE).
                    onComplete.invoke(DiagnoState.Failed.INSTANCE, new TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED));
                }
                break;
            }
            default:
                // Any ordinal outside 0 to 3 throws, rather than leaving the test silently
                // stalled.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns every field to its constructor value, and also clears isRetryDone.
     */
    private static final Unit resetState(JarvisBeltMultitouchViewModel jarvisBeltMultitouchViewModel) {
        ((MutableStateFlow) jarvisBeltMultitouchViewModel.multitouch).setValue(Boolean.FALSE);
        ((MutableStateFlow) jarvisBeltMultitouchViewModel.drag).setValue(Boolean.FALSE);
        jarvisBeltMultitouchViewModel.isRetryDone = false;
        ((MutableStateFlow) jarvisBeltMultitouchViewModel.calibration).setValue(Boolean.FALSE);
        jarvisBeltMultitouchViewModel.fragmentState = FragmentState.NONE;
        return Unit.INSTANCE;
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        super.onStart(state, onEvent(onChange, () -> resetState(this)));
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean skipNext, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");

        // A skip answers any open custom event with false, clears it, posts SKIP for both keys,
        // and then reports Failed to the base class instead of Skipped.
        if(state.equals(DiagnoState.Skipped.INSTANCE)) {
            CustomUIEvent value = (CustomUIEvent) getCustomUIEvent().getValue();
            Function1 onResolved = value != null ? value.getOnResolved() : null;
            if (onResolved != null) {
                onResolved.invoke(false);
            }
            ((MutableStateFlow) getCustomUIEventLive()).setValue(null);
            ArrayList<DiagnoseResult> result = new ArrayList<>();
            TestResultStatus.SKIP skip = TestResultStatus.SKIP.INSTANCE;
            DiagnoseResult diagnoseResult = new DiagnoseResult(getId(), getResultKey(), skip, null, null, false, 56, null);
            DiagnoseResult diagnoseResult2 = new DiagnoseResult(getId(), "fcheck_drag", skip, null, null, false, 56, null);
            result.add(diagnoseResult);
            result.add(diagnoseResult2);
            postResult(result);
            super.onStop(DiagnoState.Failed.INSTANCE, skipNext, onChange);
        } else {
            super.onStop(state, skipNext, onChange);
        }
    }

    @Override
    public void onPause(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // A Pending state whose reason is None leaves the current custom event in place; every
        // other state answers it with false and clears it before the base pause.
        if(state instanceof DiagnoState.Pending) {
            if(!Intrinsics.areEqual(((DiagnoState.Pending) state).getReason(), StatusPendingReason.None.INSTANCE)) {
                CustomUIEvent value = (CustomUIEvent) getCustomUIEvent().getValue();
                Function1 onResolved = value != null ? value.getOnResolved() : null;
                if (onResolved != null) {
                    onResolved.invoke(false);
                }
                ((MutableStateFlow) getCustomUIEventLive()).setValue(null);
            }
            super.onPause(state, onChange);
        } else {
            CustomUIEvent value = (CustomUIEvent) getCustomUIEvent().getValue();
            Function1 onResolved = value != null ? value.getOnResolved() : null;
            if (onResolved != null) {
                onResolved.invoke(false);
            }
            ((MutableStateFlow) getCustomUIEventLive()).setValue(null);
            super.onPause(state, onChange);
        }

    }

    @Override
    public void onResume(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // Each resume runs startDiagnose, through onEvent, together with the caller's onChange.
        super.onResume(state, onEvent(onChange, () -> {
            startDiagnose();
            return Unit.INSTANCE;
        }));
    }

    private static final Unit observeCustomUiEvents(JarvisBeltMultitouchViewModel jarvisBeltMultitouchViewModel, Function1 onChange) {
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        ((MutableStateFlow) jarvisBeltMultitouchViewModel.getCustomUIEventLive()).setValue(new ResolvedUIEvent(onChange, 1));
        return Unit.INSTANCE;
    }

    /**
     * With no result callback set, closing does nothing; otherwise the callback learns that the
     * SDK closed without data.
     */
    public final void onCloseSdk() {
        CompressedDiagnoCallback resultCallback = getResultCallback();
        if (resultCallback != null) {
            resultCallback.onClosedWithoutData(true);
        }
    }

    /** Publishes the calibration screen's resolver event (ResultDispatchLambda 20); onChange hears its outcome. */
    public static Unit handleCallback(JarvisBeltMultitouchViewModel model, Function1 onChange) {
        return observeCustomUiEvents(model, onChange);
    }
}
