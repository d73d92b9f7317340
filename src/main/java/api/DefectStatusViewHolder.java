package api;

import android.content.Context;

import androidx.annotation.Keep;

import in.dortavel.diagno.capture.api.BaseAuthService;
import in.dortavel.diagno.rest.jarvisapi.response.RenderConfigResponse;

import org.jetbrains.annotations.NotNull;

/**
 * The licensed service PddConfigProvider runs its PDD config call through: the ModelCallback API
 * in the "defect-detection" service group, as PDDService serves the capture flow's calls.
 */
@Keep
public final class DefectStatusViewHolder extends BaseAuthService<ModelCallback, RenderConfigResponse> {
    @NotNull
    private String serviceGroup = "defect-detection";
    @NotNull
    private Class api = ModelCallback.class;

    public DefectStatusViewHolder(@NotNull Context appContext) {
        super(appContext);
    }

    @Override
    @NotNull
    public Class getApi() {
        return this.api;
    }

    @Override
    public void setApi(@NotNull Class api) {
        this.api = api;
    }

    @Override
    @NotNull
    public String getServiceGroup() {
        return this.serviceGroup;
    }

    @Override
    public void setServiceGroup(@NotNull String serviceGroup) {
        this.serviceGroup = serviceGroup;
    }
}
