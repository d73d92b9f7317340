/*
 * Test view model that reports a single success result under the key "bpdd" and then stops itself.
 * One flag, isStarted, is shared between callers: setStarted sets it, and resetStarted clears it
 * through the callback that onStart hands to onEvent. onComplete must do its work in order: it
 * posts the result first, then calls onStop with Completed. onStop resets the current model's
 * retry count before the base class runs its stop.
 */
package in.dortavel.diagno.display.tests.boxpdd;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoxPddViewModel extends BaseTestViewModel {

    /**
     * Starts false; only setStarted and resetStarted change it.
     */
    private boolean isStarted = false;

    public BoxPddViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "bpdd";
    }

    @Nullable
    @Override
    public String getExtRefId() {
        // Returns what the preference store holds under "pdd_transaction_id"; the method is
        // declared nullable.
        return getPreference().getString("pdd_transaction_id");
    }

    public final boolean isStarted() {
        return isStarted;
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // The caller's onChange is combined by onEvent with resetStarted, which is how isStarted
        // gets back to false.
        super.onStart(state, onEvent(onChange, () -> resetStarted(this)));
    }

    public final void setStarted(boolean started) {
        isStarted = started;
    }

    public final void onComplete() {
        // The result is always SUCCESS, built with this test's id and "bpdd" key, and is posted
        // before the state moves to Completed.
        postResult(
                new DiagnoseResult(getId(), getResultKey(), TestResultStatus.SUCCESS.INSTANCE,
                        null, null, false, 56, null));

        // skipNext is false here, and the completion callback discards the Boolean it receives.
        onStop(DiagnoState.Completed.INSTANCE, false, result -> ignoreCompletion((Boolean) result));
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean skipNext, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");

        // The data model's value may be null, and then there is nothing to reset; otherwise the
        // retry count goes back to 0 on every stop, whatever the state.
        TestModel model = (TestModel) getDataModel().getValue();
        if(model != null) {
            model.setRetryCount(0);
        }
        super.onStop(state, skipNext, onChange);
    }

    private static final Unit ignoreCompletion(Boolean aBoolean) {
        return Unit.INSTANCE;
    }

    /**
     * Clears the flag and returns Unit so it can serve as a Kotlin function body.
     */
    private static final Unit resetStarted(BoxPddViewModel boxPddViewModel) {
        boxPddViewModel.isStarted = false;
        return Unit.INSTANCE;
    }
}
