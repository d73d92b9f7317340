package in.dortavel.cdp.ui.composeScreens.resetHelp;

import androidx.lifecycle.ViewModel;

import resethelp.ResetHelpUiState;

import app.flow2.H_2;
import app.flow2.P_2;
import lg.S_2;
import app.flow2.z;

import org.jetbrains.annotations.NotNull;

public final class ResetHelpViewModel extends ViewModel {
    public static final int $stable = 8;
    private final z _uiState;
    private final P_2 uiState;

    public ResetHelpViewModel() {
        // Both fields hold the same flow; uiState exposes it under the read-only type.
        z MutableStateFlow = H_2.b(new ResetHelpUiState());
        this._uiState = MutableStateFlow;
        this.uiState = MutableStateFlow;
    }

    @NotNull
    public final P_2 getUiState() {
        return this.uiState;
    }

    public final void showReevaluateDialog(boolean show) {
        S_2 mutableStateFlow = (S_2) this._uiState;
        // Replaces the whole state with a fresh one built from this flag alone.
        mutableStateFlow.j((Object) null, new ResetHelpUiState(show));
    }
}
