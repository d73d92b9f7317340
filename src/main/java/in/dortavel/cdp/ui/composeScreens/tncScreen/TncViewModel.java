/*
 * Tracks terms-and-conditions loading through a TncUiState StateFlow and passes the actual fetch
 * to a Function2 installed with setTncFetchHandler. fetchTnc picks a template name from the stored
 * config, marks the state as loading, then invokes the handler with that name and a
 * TncViewModelHolder wrapping this model. isTncFetched is a plain flag that callers set through
 * setTncFetched. If no handler has been set, fetchTnc still marks the state loading but starts no
 * fetch. Every state change goes through a compareAndSet retry loop over TncUiState.copy.
 */
package in.dortavel.cdp.ui.composeScreens.tncScreen;

import settings.AppSettings;
import settings.SdkPreferences;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import tnc.TncUiState;
import tnc.TncViewModelHolder;

import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TncViewModel extends AndroidViewModel {
    public static final int $stable = 8;
    private final Context appContext;
    /**
     * Only setTncFetched changes this flag. While it is true, fetchTnc returns at once.
     */
    private boolean isTncFetched;

    @NotNull
    public final MutableStateFlow _uiState;
    @Nullable
    private Function2 onFetchTnc;

    @NotNull
    private final StateFlow uiState;

    public TncViewModel(@NotNull Application application) {
        super(application);
        MutableStateFlow MutableStateFlow;
        MutableStateFlow = StateFlowKt.MutableStateFlow(new TncUiState());
        this._uiState = MutableStateFlow;
        this.uiState = MutableStateFlow;
        // The application context is kept so that AppSettings can be built from it if it does not
        // exist yet.
        this.appContext = getApplication().getApplicationContext();
    }

    public final void fetchTnc() {
        Object m;
        if (this.isTncFetched) {
            return;
        }
        // Skips a second fetch while the current state already says isLoading.
        if (((TncUiState) ((kotlinx.coroutines.flow.MutableStateFlow) this._uiState).getValue()).isLoading) {
            return;
        }
        Context appContext = this.appContext;
        if (AppSettings.instance == null) {
            AppSettings.instance = new AppSettings(new SdkPreferences(appContext));
        }
        AppSettings companion = AppSettings.instance;
        Intrinsics.checkNotNull(companion);
        LegoSdkConfigResponse config = companion.getConfig();
        String termsAndCondTemplate = config != null ? config.getTermsAndCondTemplate() : null;
        if (termsAndCondTemplate == null) {
            // The default template name, used when there is no config or the config carries no
            // template.
            termsAndCondTemplate = "logistics_otex_indemnity_form";
        }
        MutableStateFlow mutableFlow = this._uiState;
        do {
            m = ((kotlinx.coroutines.flow.MutableStateFlow) mutableFlow).getValue();
        } while (!((kotlinx.coroutines.flow.MutableStateFlow) mutableFlow).compareAndSet(m, TncUiState.copy((TncUiState) m, true, null, 5)));
        Function2 function2 = this.onFetchTnc;
        if (function2 != null) {
            // The handler receives the chosen template name and a holder that gives it a way back
            // into this model.
            function2.invoke(termsAndCondTemplate, new TncViewModelHolder(this));
        }
    }

    @NotNull
    public final StateFlow getUiState() {
        return this.uiState;
    }

    public final boolean isTncFetched() {
        return this.isTncFetched;
    }

    /**
     * Applies the same retry loop, with false and null as the copy arguments.
     */
    public final void resetError() {
        Object m;
        MutableStateFlow mutableFlow = this._uiState;
        do {
            m = ((kotlinx.coroutines.flow.MutableStateFlow) mutableFlow).getValue();
        } while (!((kotlinx.coroutines.flow.MutableStateFlow) mutableFlow).compareAndSet(m, TncUiState.copy((TncUiState) m, false, null, 3)));
    }

    public final void setTncFetchHandler(@NotNull Function2 handler) {
        this.onFetchTnc = handler;
    }

    public final void setTncFetched(boolean isTncFetched) {
        this.isTncFetched = isTncFetched;
    }

    /**
     * Performs the same state update as the loading step in fetchTnc, but without the fetched and
     * loading guards and without calling the handler.
     */
    public final void startWebViewLoading() {
        Object m;
        MutableStateFlow mutableFlow = this._uiState;
        do {
            m = ((kotlinx.coroutines.flow.MutableStateFlow) mutableFlow).getValue();
        } while (!((kotlinx.coroutines.flow.MutableStateFlow) mutableFlow).compareAndSet(m, TncUiState.copy((TncUiState) m, true, null, 5)));
    }

    /**
     * The counterpart of startWebViewLoading. It passes false as the first copy argument through
     * the same retry loop.
     */
    public final void stopWebViewLoading() {
        Object m;
        MutableStateFlow mutableFlow = this._uiState;
        do {
            m = ((kotlinx.coroutines.flow.MutableStateFlow) mutableFlow).getValue();
        } while (!((kotlinx.coroutines.flow.MutableStateFlow) mutableFlow).compareAndSet(m, TncUiState.copy((TncUiState) m, false, null, 5)));
    }
}
