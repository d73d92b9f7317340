package in.dortavel.cdp.ui.main;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.flow2.H_2;
import app.flow2.P_2;
import lg.S_2;
import app.flow2.z;

import org.jetbrains.annotations.NotNull;

public final class CecSdkViewModel extends AndroidViewModel {
    public static final int $stable = 8;
    private final z _isLoading;
    private final P_2 isLoading;

    public CecSdkViewModel(@NotNull Application application) {
        super(application);
        z MutableStateFlow;
        // The loader starts hidden. Show and hide overwrite the value, so calls do not nest: one
        // hide clears any number of shows.
        MutableStateFlow = H_2.b(Boolean.FALSE);
        this._isLoading = MutableStateFlow;
        this.isLoading = MutableStateFlow;
    }

    public final void hideLoader() {
        ((S_2) this._isLoading).j((Object) null, Boolean.FALSE);
    }

    @NotNull
    public final P_2 isLoading() {
        return this.isLoading;
    }

    public final void showLoader() {
        ((S_2) this._isLoading).j((Object) null, Boolean.TRUE);
    }
}
