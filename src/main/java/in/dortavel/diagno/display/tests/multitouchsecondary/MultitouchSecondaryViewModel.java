/*
 * Runs a secondary touch test that records three pass/fail flags (multitouch, drag, calibration)
 * in state flows and reports them as three results. On start the flags, fragmentState and phone
 * position go back to their initial values. On resume, startDiagnose branches on fragmentState:
 * the first state pauses the test with a custom resolver, and the final state posts the results
 * and completes or fails the test through onComplete. Pausing, and stopping by a skip, resolve any
 * open custom UI event with false and clear it before the base class handles the state.
 */
package in.dortavel.diagno.display.tests.multitouchsecondary;

import app.diagno.events.ResolvedUIEvent;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import app.diagno.ui2.CallbackDispatcher;


import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.lifecycle.SavedStateHandle;

import completion.EventLambda;

import in.dortavel.diagno.core.data.enumdata.PhonePosition;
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

import callbacks.ExitCallback;

import modelevents.ModelEventLambda;

import resolvers.PendingResolverCallback;

import kotlin.jvm.functions.Function2;

import state.FragmentState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MultitouchSecondaryViewModel extends BaseTestViewModel {
    /**
     * The three outcome flows start false and are set back to false in onStart. startDiagnose
     * reads them to choose SUCCESS or FAIL(NONE) for its three results.
     */
    @NotNull
    private final MutableStateFlow multitouch;
    @NotNull
    private final MutableStateFlow drag;
    @NotNull
    private final MutableStateFlow calibration;
    /**
     * Public and mutable; it selects the branch startDiagnose takes and is reset to NONE in
     * onStart.
     */
    @NotNull
    public FragmentState fragmentState;
    /**
     * NONE on start, and NOT_NEEDED once the final state has posted its results.
     */
    @NotNull
    private PhonePosition currentPhonePosition;

    @Keep
    @NotNull
    private final CalibrationTestListener calibrationCallback;

    /**
     * Called with a (DiagnoState, TestResultStatus) pair at the end of startDiagnose.
     * completeWithState sends such a pair to onStop with flag true and ignores the status.
     */
    @NotNull
    private final Function2 onComplete;

    public MultitouchSecondaryViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(saveState, "saveState");
        // One boxed false seeds all three flows.
        Boolean initial = false;
        multitouch = StateFlowKt.MutableStateFlow(initial);
        drag = StateFlowKt.MutableStateFlow(initial);
        calibration = StateFlowKt.MutableStateFlow(initial);
        fragmentState = FragmentState.NONE;
        currentPhonePosition = PhonePosition.NONE;
        calibrationCallback = new CallbackDispatcher(13, this);
        onComplete = new EventLambda(6, this);
    }

    // Static accessors used by the lambda classes
    public static Unit showResolverEvent(MultitouchSecondaryViewModel model, Function1 function) {
        return startDiagnose$lambda$4(model, function);
    }

    public static Unit completeWithState(MultitouchSecondaryViewModel model, DiagnoState state, TestResultStatus status) {
        return onComplete$lambda$1(model, state, status);
    }

    public static Unit ignoreCompleteResult(Boolean b) {
        return onComplete$lambda$1$lambda$0(b);
    }

    /**
     * Stops with the given state and flag true. The status is never used, so Completed and Failed
     * differ here only through the state passed on.
     */
    private static final Unit onComplete$lambda$1(MultitouchSecondaryViewModel this$0, DiagnoState currentState, TestResultStatus testResultStatus) {
        Intrinsics.checkNotNullParameter(currentState, "diagnoState");
        Intrinsics.checkNotNullParameter(testResultStatus, "<unused var>");
        this$0.onStop(currentState, true, new ExitCallback(9));
        return Unit.INSTANCE;
    }

    private static final Unit onComplete$lambda$1$lambda$0(Boolean bool) {
        return Unit.INSTANCE;
    }

    /**
     * Runs startDiagnose, so each call re-reads fragmentState; diagnoseOnResume exposes it.
     */
    private static final Unit onResume$lambda$3(MultitouchSecondaryViewModel this$0) {
        this$0.startDiagnose();
        return Unit.INSTANCE;
    }

    /**
     * Puts the test back in its initial state so that a restarted run can't report flags left over
     * from an earlier one; resetOnStart exposes it.
     */
    private static final Unit onStart$lambda$2(MultitouchSecondaryViewModel this$0) {
        this$0.currentPhonePosition = PhonePosition.NONE;
        Boolean bool = false;
        ((MutableStateFlow)this$0.multitouch).setValue(bool);
        ((MutableStateFlow)this$0.drag).setValue(bool);
        ((MutableStateFlow)this$0.calibration).setValue(bool);
        this$0.fragmentState = FragmentState.NONE;
        return Unit.INSTANCE;
    }

    /**
     * Branches on the ordinal of fragmentState, so reordering the FragmentState constants changes
     * which branch runs. An ordinal above 3 throws NoWhenBranchMatchedException.
     */
    private void startDiagnose() {
        int n = fragmentState.ordinal();
        // The first state pauses with a custom resolver, the next two wait, the last one posts the results
        if (n == 0) {
            StatusPendingReason.CustomResolver resolver = new StatusPendingReason.CustomResolver(new PendingResolverCallback(24, this));
            // This goes to this class's own onPause. Because the reason is a CustomResolver and
            // not None, any current custom UI event is resolved with false and cleared before the
            // base pause runs.
            this.onPause(new DiagnoState.Pending(resolver, null, new ExitCallback(10), null), new ExitCallback(11));
            return;
        }
        if (n != 1 && n != 2) {
            if (n != 3) {
                throw new NoWhenBranchMatchedException();
            }
            currentPhonePosition = PhonePosition.NOT_NEEDED;
            ArrayList<DiagnoseResult> arrayList = new ArrayList<DiagnoseResult>();
            // The first result is stored under getResultKey and follows calibration. For example,
            // calibration true, drag false and multitouch true posts SUCCESS for sdrs, FAIL(NONE)
            // for drags and SUCCESS for mts.
            arrayList.add(new DiagnoseResult(this.getId(), this.getResultKey(), ((Boolean)((MutableStateFlow)this.calibration).getValue() != false ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE)), null, null, false, 56, null));
            arrayList.add(new DiagnoseResult(this.getId(), "drags", ((Boolean)((MutableStateFlow)this.drag).getValue() != false ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE)), null, null, false, 24, null));
            arrayList.add(new DiagnoseResult(this.getId(), "mts", ((Boolean)((MutableStateFlow)this.multitouch).getValue() != false ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE)), null, null, false, 24, null));
            // The results are posted before onComplete, which goes on to stop the test.
            this.postResult(arrayList);
            // Only calibration decides the overall outcome. Drag or multitouch failing still
            // completes with SUCCESS, while calibration false gives Failed with NOT_SUPPORTED.
            if (((Boolean)((MutableStateFlow)this.calibration).getValue()).booleanValue()) {
                this.onComplete.invoke(DiagnoState.Completed.INSTANCE, TestResultStatus.SUCCESS.INSTANCE);
            } else {
                this.onComplete.invoke(DiagnoState.Failed.INSTANCE, new TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED));
            }
        }
    }

    /**
     * Publishes a ResolvedUIEvent wrapping onChange to the custom UI event flow and replaces any
     * event already there; showResolverEvent exposes it.
     */
    private static final Unit startDiagnose$lambda$4(MultitouchSecondaryViewModel this$0, Function1 onChange) {
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        MutableStateFlow customUIEventLive = this$0.getCustomUIEventLive();
        ResolvedUIEvent resolved = new ResolvedUIEvent(onChange, 3);
        ((MutableStateFlow)customUIEventLive).setValue(resolved);
        return Unit.INSTANCE;
    }

    private static final Unit startDiagnose$lambda$5(Boolean bool) {
        return Unit.INSTANCE;
    }

    private static final Unit startDiagnose$lambda$6(Boolean bool) {
        return Unit.INSTANCE;
    }

    public static Unit resetOnStart(MultitouchSecondaryViewModel model) {
        return onStart$lambda$2(model);
    }

    public static Unit diagnoseOnResume(MultitouchSecondaryViewModel model) {
        return onResume$lambda$3(model);
    }

    public static Unit ignoreResolverResult(Boolean b) {
        return startDiagnose$lambda$6(b);
    }

    public static Unit ignorePendingResult(Boolean b) {
        return startDiagnose$lambda$5(b);
    }

    /**
     * All three outcome flows are handed out as mutable flows, so callers set the outcomes
     * directly.
     */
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
        // This key covers only the calibration result; the drag and multitouch results use the
        // fixed keys drags and mts.
        return "sdrs";
    }

    /**
     * A Pending state whose reason is None leaves the current custom UI event in place. Every
     * other state first resolves that event with false and clears the live flow. The base pause
     * runs in all cases with the original state and onChange.
     */
    @Override
    public void onPause(@NotNull final DiagnoState state, @NotNull final Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        if (state instanceof DiagnoState.Pending) {
            if (!Intrinsics.areEqual(((DiagnoState.Pending)state).getReason(), StatusPendingReason.None.INSTANCE)) {
                CustomUIEvent customUIEvent = (CustomUIEvent) this.getCustomUIEvent().getValue();
                if (customUIEvent != null) {
                    Function1 onResolved = customUIEvent.getOnResolved();
                    if (onResolved != null) {
                        onResolved.invoke(false);
                    }
                }
                ((MutableStateFlow)this.getCustomUIEventLive()).setValue(null);
            }
            super.onPause(state, onChange);
            return;
        }
        CustomUIEvent customUIEvent = (CustomUIEvent) this.getCustomUIEvent().getValue();
        if (customUIEvent != null) {
            Function1 onResolved = customUIEvent.getOnResolved();
            if (onResolved != null) {
                onResolved.invoke(false);
            }
        }
        ((MutableStateFlow)this.getCustomUIEventLive()).setValue(null);
        super.onPause(state, onChange);
    }

    @Override
    public void onResume(@NotNull final DiagnoState state, @NotNull final Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // onEvent combines onChange with a ModelEventLambda for this model before the base resume
        // receives it.
        super.onResume(state, this.onEvent(onChange, new ModelEventLambda(this, 0)));
    }

    @Override
    public void onStart(@NotNull final DiagnoState state, @NotNull final Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // Same wrapping as onResume, but with the other ModelEventLambda variant.
        super.onStart(state, this.onEvent(onChange, new ModelEventLambda(this, 1)));
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean flag, @NotNull final Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // A skip dismisses any custom UI event with false and reaches the base class as Failed, so
        // skipping counts as a failure. Other states pass through unchanged with the same flag.
        if (state.equals(DiagnoState.Skipped.INSTANCE)) {
            CustomUIEvent customUIEvent = (CustomUIEvent) this.getCustomUIEvent().getValue();
            if (customUIEvent != null) {
                Function1 onResolved = customUIEvent.getOnResolved();
                if (onResolved != null) {
                    onResolved.invoke(false);
                }
            }
            ((MutableStateFlow)this.getCustomUIEventLive()).setValue(null);
            super.onStop(DiagnoState.Failed.INSTANCE, flag, onChange);
            return;
        }
        super.onStop(state, flag, onChange);
    }
}
