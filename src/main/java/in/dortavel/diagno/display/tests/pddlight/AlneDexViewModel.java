/*
 * Guides the user through a fixed sequence of AlneDexStep screens, starting at LEFT. Forward and
 * back moves stop at both ends of the sequence. Each step except WHITE gets a 1-based display
 * number. onStart writes -1 as the data model's max time and wraps onChange with an
 * AlertClickHandler before the base start. onStop resets the model's retry count to 0 before the
 * base stop, and onComplete ends the test as Completed. isStarted is a plain flag set through
 * setStarted and cleared by resetStarted.
 */
package in.dortavel.diagno.display.tests.pddlight;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import callbacks.ExitCallback;

import handlers.AlertClickHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class AlneDexViewModel extends BaseTestViewModel {
    private boolean isStarted;

    /**
     * Only _currentStep is written to. currentStep is the same object, exposed as read-only
     * LiveData.
     */
    @NotNull
    private final MutableLiveData<AlneDexStep> _currentStep;

    @NotNull
    private final LiveData<AlneDexStep> currentStep;

    @NotNull
    private final List<AlneDexStep> stepSequence;
    @NotNull
    private final List<AlneDexStep> numberedSteps;

    public AlneDexViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(saveState, "saveState");
        _currentStep = new MutableLiveData(AlneDexStep.LEFT);
        currentStep = _currentStep;
        // Navigation uses stepSequence; numbering uses numberedSteps, which leaves out the
        // unnumbered WHITE step.
        stepSequence = CollectionsKt.listOf(new AlneDexStep[]{AlneDexStep.LEFT, AlneDexStep.BLACK_OFF, AlneDexStep.WHITE, AlneDexStep.ABOUT, AlneDexStep.BACK});
        numberedSteps = CollectionsKt.listOf(new AlneDexStep[]{AlneDexStep.LEFT, AlneDexStep.BLACK_OFF, AlneDexStep.ABOUT, AlneDexStep.BACK});
    }

    private static final Unit onComplete$lambda$2(Boolean bool) {
        return Unit.INSTANCE;
    }

    /**
     * Clears isStarted; resetStarted exposes it.
     */
    private static final Unit onStart$lambda$1(AlneDexViewModel this$0) {
        this$0.isStarted = false;
        return Unit.INSTANCE;
    }

    // Static accessors used by the lambda classes
    public static Unit ignoreStopResult(Boolean b) {
        return onComplete$lambda$2(b);
    }

    public static Unit resetStarted(AlneDexViewModel model) {
        return onStart$lambda$1(model);
    }

    @NotNull
    public final LiveData<AlneDexStep> getCurrentStep() {
        return currentStep;
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "ppdd";
    }

    @Nullable
    public final Integer getStepNumber(@NotNull AlneDexStep step) {
        Intrinsics.checkNotNullParameter(step, "step");
        // WHITE returns early, even before the index lookup that would also miss it.
        if (step == AlneDexStep.WHITE) {
            return null;
        }
        // For example, ABOUT is at index 2 in numberedSteps, so it shows as step 3 although it is
        // fourth in stepSequence. A step missing from the list gives null.
        int n = this.numberedSteps.indexOf(step);
        return n >= 0 ? n + 1 : null;
    }

    public final boolean isStarted() {
        return isStarted;
    }

    public final void moveToNextStep() {
        AlneDexStep currentValue = this._currentStep.getValue();
        // A null value is treated as LEFT, so a move from null goes to BLACK_OFF or does nothing.
        if (currentValue == null) {
            currentValue = AlneDexStep.LEFT;
        }
        int n = this.stepSequence.indexOf(currentValue);
        // Nothing changes on BACK, the last step at index 4. From WHITE at index 2, the next step
        // is ABOUT.
        if (n < this.stepSequence.size() - 1) {
            // MutableLiveData.setValue must be called on the main thread, so both moves are for
            // UI-thread callers.
            this._currentStep.setValue(this.stepSequence.get(n + 1));
        }
    }

    public final void moveToPreviousStep() {
        AlneDexStep currentValue = this._currentStep.getValue();
        if (currentValue == null) {
            currentValue = AlneDexStep.LEFT;
        }
        int n = this.stepSequence.indexOf(currentValue);
        // Nothing changes on LEFT at index 0. From ABOUT, the previous step is WHITE, even though
        // WHITE has no number.
        if (n > 0) {
            this._currentStep.setValue(this.stepSequence.get(n - 1));
        }
    }

    public final void onComplete() {
        // Stops with Completed and flag false, and goes through this class's onStop, so the retry
        // count is reset as well.
        onStop(DiagnoState.Completed.INSTANCE, false, new ExitCallback(22));
    }

    @Override
    public void onStart(@NotNull final DiagnoState state, @NotNull final Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        TestModel testModel = (TestModel) this.getDataModel().getValue();
        if (testModel != null) {
            // The -1 is written before the base start runs. The write is skipped when no data
            // model is loaded.
            testModel.setMaxTimeInMilles(-1L);
        }
        super.onStart(state, this.onEvent(onChange, new AlertClickHandler(5, this)));
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean flag, @NotNull final Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        TestModel testModel = (TestModel) this.getDataModel().getValue();
        if (testModel != null) {
            // The retry count drops to 0 on every stop, whatever the state, before the base stop
            // runs. If no data model is loaded, nothing is reset.
            testModel.setRetryCount(0);
        }
        super.onStop(state, flag, onChange);
    }

    public final void setStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }
}
