/*
 * Starts one render-config request and hands back the state flow that PddConfigCallback will
 * update.
 */
package in.dortavel.diagno.rest.jarvisapi.defect;

import api.DefectStatusViewHolder;

import android.content.Context;

import androidx.annotation.Keep;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

@Keep
public final class PddConfigProvider {
    @NotNull
    public final StateFlow getPddConfig(@NotNull PDDConfigRequest configRequest, @NotNull Context context) {
        // Each call gets a fresh flow starting at Empty, a new DefectStatusViewHolder and a new
        // callback; the flow is returned after execute returns, and later states arrive through
        // it.
        MutableStateFlow result = StateFlowKt.MutableStateFlow(new NetworkResult.Empty());
        DefectStatusViewHolder api = new DefectStatusViewHolder(context);
        PddConfigCallback callback = new PddConfigCallback(result, configRequest);
        api.execute(callback);
        return result;
    }
}
