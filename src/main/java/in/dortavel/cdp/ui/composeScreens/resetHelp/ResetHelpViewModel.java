/*
 * Holds the reset help screen's UI state as a single ResetHelpUiState in a StateFlow, starting
 * from the default-constructed state. showReevaluateDialog replaces the whole state with a new one
 * built from the show flag.
 */
package in.dortavel.cdp.ui.composeScreens.resetHelp;

import androidx.lifecycle.ViewModel;

import resethelp.ResetHelpUiState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class ResetHelpViewModel extends ViewModel {
    public static final int $stable = 8;
    private final MutableStateFlow _uiState;
    /**
     * The same object as _uiState, handed out only under the read-only StateFlow type.
     */
    private final StateFlow uiState;

    public ResetHelpViewModel() {
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(new ResetHelpUiState());
        this._uiState = MutableStateFlow;
        this.uiState = MutableStateFlow;
    }

    @NotNull
    public final StateFlow getUiState() {
        return this.uiState;
    }

    public final void showReevaluateDialog(boolean show) {
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this._uiState;
        // Replaces the state outright instead of copying it, so any other fields take their
        // constructor values.
        mutableStateFlow.setValue(new ResetHelpUiState(show));
    }
}
