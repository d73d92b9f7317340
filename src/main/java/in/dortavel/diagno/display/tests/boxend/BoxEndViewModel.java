/*
 * View model for the box end test, which reports its result under the key "be". It keeps a started
 * flag that start resets and callers set. onComplete stops the test as Completed, and each stop
 * zeroes the test model's retry count before handing over to the base class.
 */
package in.dortavel.diagno.display.tests.boxend;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoxEndViewModel extends BaseTestViewModel {
    /**
     * Cleared in the callback wrapped into onStart, and set to true only through setStarted.
     */
    private boolean isStarted;

    public BoxEndViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "be";
    }

    public final boolean isStarted() {
        return isStarted;
    }

    /**
     * Stops with Boolean.FALSE as the flag argument, going through this class's onStop so the
     * retry count is still reset.
     */
    public final void onComplete() {
        // The outcome of the stop callback is ignored.
        onStop(DiagnoState.Completed.INSTANCE, Boolean.FALSE, result -> Unit.INSTANCE);
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        // The reset is combined with onChange through onEvent, and super.onStart receives the
        // combined callback.
        super.onStart(state, onEvent(onChange, () -> {
            isStarted = false;
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean b, @NotNull Function1 onChange) {
        // The retry count is already 0 before the base stop logic runs. This step is skipped when
        // the data model holds no value yet.
        TestModel value = (TestModel) getDataModel().getValue();
        if (value != null) {
            value.setRetryCount(0);
        }
        super.onStop(state, b, onChange);
    }

    public final void setStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }
}
