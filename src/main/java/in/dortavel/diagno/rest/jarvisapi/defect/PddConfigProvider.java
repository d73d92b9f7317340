package in.dortavel.diagno.rest.jarvisapi.defect;

import api.DefectStatusViewHolder;

import android.content.Context;

import androidx.annotation.Keep;

import app.flow2.MutableStateFlow;
import app.flow2.MutableStateFlowFactory;
import app.flow2.StateFlow;

import org.jetbrains.annotations.NotNull;

@Keep
public final class PddConfigProvider {
    @NotNull
    public final StateFlow getPddConfig(@NotNull PDDConfigRequest configRequest, @NotNull Context context) {
        MutableStateFlow result = MutableStateFlowFactory.create(new NetworkResult.Empty());
        DefectStatusViewHolder api = new DefectStatusViewHolder(context);
        PddConfigCallback callback = new PddConfigCallback(result, configRequest);
        api.execute(callback);
        return result;
    }
}
