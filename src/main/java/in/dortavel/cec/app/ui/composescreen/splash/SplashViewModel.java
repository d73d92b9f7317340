package in.dortavel.cec.app.ui.composescreen.splash;

import android.app.Application;
import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecPreference;

import app.flow2.H_2;
import app.flow2.P_2;
import app.flow2.z;

import org.jetbrains.annotations.NotNull;

import splash.SplashStateEmitter;

/**
 * The value exposed by getDiagnoState is the same object as _diagnoState, only typed as P_2.
 */
public final class SplashViewModel extends AndroidViewModel {
    public static final int $stable = 8;

    @NotNull
    public final z _diagnoState;
    @NotNull
    private final P_2 diagnoState;

    public SplashViewModel(@NotNull Application application) {
        super(application);
        this._diagnoState = H_2.b(AppState.NONE);
        this.diagnoState = this._diagnoState;
        // The stored diagnose state is read once, at construction. Later changes to the preference
        // are not seen by this instance.
        AppState appState = CecPreference.getDiagnoseState(application);
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new SplashStateEmitter(this, appState, null), 3, null);
    }

    @NotNull
    public final P_2 getDiagnoState() {
        return this.diagnoState;
    }
}
