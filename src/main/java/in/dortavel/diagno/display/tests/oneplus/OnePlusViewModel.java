/*
 * Backs a test whose own state is a single isStarted flag: setStarted sets it, resetStarted clears
 * it, and isStarted reads it. onStart passes onChange through onEvent with an AlertClickHandler
 * before the base start. onComplete ends the test by stopping with Completed. Results are stored
 * under the key opr, and the external reference comes from preferences.
 */
package in.dortavel.diagno.display.tests.oneplus;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function1;

import callbacks.ExitCallback;

import handlers.AlertClickHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnePlusViewModel extends BaseTestViewModel {
    private boolean isStarted;

    public OnePlusViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(saveState, "saveState");
    }

    private static final Unit onComplete$lambda$1(Boolean bool) {
        return Unit.INSTANCE;
    }

    /**
     * Clears isStarted; resetStarted exposes it.
     */
    private static final Unit onStart$lambda$0(OnePlusViewModel this$0) {
        this$0.isStarted = false;
        return Unit.INSTANCE;
    }

    // Static accessors used by the lambda classes
    public static Unit resetStarted(OnePlusViewModel model) {
        return onStart$lambda$0(model);
    }

    public static Unit ignoreStopResult(Boolean b) {
        return onComplete$lambda$1(b);
    }

    @Override
    @Nullable
    public String getExtRefId() {
        // Read from the mriSessionId preference on every call rather than cached.
        return getPreference().getString("mriSessionId");
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "opr";
    }

    public final boolean isStarted() {
        return isStarted;
    }

    public final void onComplete() {
        // Stops with Completed and flag false.
        onStop(DiagnoState.Completed.INSTANCE, false, new ExitCallback(15));
    }

    @Override
    public void onStart(@NotNull final DiagnoState state, @NotNull final Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // The handler is built with this view model, so it can act on the model's state.
        super.onStart(state, this.onEvent(onChange, new AlertClickHandler(2, this)));
    }

    public final void setStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }
}
