/*
 * Holds the splash screen's diagnosis state as a flow that starts at AppState.NONE. At
 * construction it reads the stored diagnose state from CecPreference. It then starts a
 * SplashStateEmitter coroutine in the view model's scope, handing it this view model and that
 * stored state.
 */
package in.dortavel.cec.app.ui.composescreen.splash;

import android.app.Application;
import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecPreference;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

import splash.SplashStateEmitter;

/**
 * The value exposed by getDiagnoState is the same object as _diagnoState, only typed as StateFlow.
 */
public final class SplashViewModel extends AndroidViewModel {
    public static final int $stable = 8;

    @NotNull
    public final MutableStateFlow _diagnoState;
    @NotNull
    private final StateFlow diagnoState;

    public SplashViewModel(@NotNull Application application) {
        super(application);
        // Starting at NONE gives collectors a value before the launched coroutine has run.
        this._diagnoState = StateFlowKt.MutableStateFlow(AppState.NONE);
        this.diagnoState = this._diagnoState;
        // The stored state is read synchronously in the constructor, before the coroutine is
        // launched, so the emitter receives it as a fixed value.
        AppState appState = CecPreference.getDiagnoseState(application);
        // Launched in viewModelScope, so the coroutine is cancelled when this view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SplashStateEmitter(this, appState, null));
    }

    @NotNull
    public final StateFlow getDiagnoState() {
        return this.diagnoState;
    }
}
