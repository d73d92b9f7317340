/*
 * Minimal test view model that reports under the key "cs" and keeps one isStarted flag. Callers
 * set the flag through setStarted. onStart gives onEvent the caller's onChange together with
 * resetStarted, which is how the flag returns to false.
 */
package in.dortavel.diagno.display.tests.selvavik;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SelvaVikViewModel extends BaseTestViewModel {

    /**
     * Starts false; changed only by setStarted and resetStarted.
     */
    private boolean isStarted = false;

    public SelvaVikViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "cs";
    }

    public final boolean isStarted() {
        return isStarted;
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // onEvent receives resetStarted alongside onChange, so starting the test is tied to
        // clearing isStarted.
        super.onStart(state, onEvent(onChange, () -> resetStarted(this)));
    }

    public final void setStarted(boolean started) {
        isStarted = started;
    }

    private static final Unit resetStarted(SelvaVikViewModel selvaVikViewModel) {
        selvaVikViewModel.isStarted = false;
        return Unit.INSTANCE;
    }
}
