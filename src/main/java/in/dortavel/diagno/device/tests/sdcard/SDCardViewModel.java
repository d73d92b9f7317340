/*
 * View model for a test that reports under result key "sdc" and keeps an isStarted flag that
 * callers set and read. On start it gives the base class a callback that onEvent builds from the
 * caller's callback and an action that clears the flag.
 */
package in.dortavel.diagno.device.tests.sdcard;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@Keep
public final class SDCardViewModel extends BaseTestViewModel {
    /**
     * Starts false, is changed only by setStarted, and is reset by clearStarted.
     */
    private boolean isStarted;

    public SDCardViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
    }

    @NotNull
    @Override
    public String getResultKey() {
        return "sdc";
    }

    /**
     * Returns Unit so that it can serve as the action that onStart passes to onEvent.
     */
    private final Unit clearStarted() {
        isStarted = false;
        return Unit.INSTANCE;
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1<? super Boolean, Unit> onChange) {
        super.onStart(state, onEvent(onChange, () -> clearStarted()));
    }

    public final boolean isStarted() {
        return this.isStarted;
    }

    public final void setStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }
}
