/*
 * Test view model for a manual check, reported under the key "mcs": a caller gives postResultData
 * a pass or fail, which posts one result and stops the test. onStart passes straight through to
 * the base class. onStop wraps the caller's onChange with onEvent and a no-op. Unlike the other
 * view models here, the class is not final.
 */
package in.dortavel.diagno.display.tests.copyscreenmanual;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SelvaVikManualViewModel extends BaseTestViewModel {

    public SelvaVikManualViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
    }

    @Override
    @Keep
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // Plain pass-through; @Keep keeps the override from being stripped or renamed by code
        // shrinking.
        super.onStart(state, onChange);
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean skipNext, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // onEvent is given doNothing, so no extra work is attached to the stop.
        super.onStop(state, skipNext, onEvent(onChange, () -> doNothing()));
    }

    @NotNull
    @Override
    public String getResultKey() {
        return "mcs";
    }

    /**
     * For example, z = false builds FAIL(NONE) and then stops with Failed, while z = true builds
     * SUCCESS and stops with Completed; both post before stopping.
     */
    public final void postResultData(boolean z) {
        postResult(new DiagnoseResult(
                getId(),
                getResultKey(),
                z ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE),
                null, null, false, 56, null)
        );
        // skipNext is true in both cases, and the stop callback's Boolean is ignored.
        onStop(z ? DiagnoState.Completed.INSTANCE : DiagnoState.Failed.INSTANCE, true,
                result -> ignoreResult((Boolean) result));
    }

    private static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreResult(Boolean aBoolean) {
        return Unit.INSTANCE;
    }
}
