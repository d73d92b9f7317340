/*
 * Holds a single loading flag as a Boolean StateFlow that starts at false. showLoader and
 * hideLoader set it to true and false, and isLoading exposes the same flow read-only. Repeated
 * calls simply set the same value again.
 */
package in.dortavel.cdp.ui.main;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class CecSdkViewModel extends AndroidViewModel {
    public static final int $stable = 8;
    /**
     * The writable backing flow. Only showLoader and hideLoader write to it.
     */
    private final MutableStateFlow _isLoading;
    private final StateFlow isLoading;

    public CecSdkViewModel(@NotNull Application application) {
        super(application);
        MutableStateFlow MutableStateFlow;
        MutableStateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this._isLoading = MutableStateFlow;
        this.isLoading = MutableStateFlow;
    }

    public final void hideLoader() {
        ((MutableStateFlow) this._isLoading).setValue(Boolean.FALSE);
    }

    @NotNull
    public final StateFlow isLoading() {
        return this.isLoading;
    }

    public final void showLoader() {
        ((MutableStateFlow) this._isLoading).setValue(Boolean.TRUE);
    }
}
