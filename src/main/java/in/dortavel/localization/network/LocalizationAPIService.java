/*
 * Final localization service that keeps its own api and serviceGroup fields, so setApi can swap
 * the API class after construction, which the parent class ignores. Both getters read these fields
 * and not the parent's copies. The group still falls back to "localization" while it is blank.
 */
package in.dortavel.localization.network;

import kotlin.text.StringsKt;

import android.content.Context;

import androidx.annotation.Keep;

import in.solralio.api.kotlin.response.APIResponse;

import org.jetbrains.annotations.NotNull;

@Keep
public final class LocalizationAPIService<U, L extends APIResponse> extends BaseAPIService<U, L> {
    @NotNull
    private Class<U> api;
    @NotNull
    private String serviceGroup;

    public LocalizationAPIService(@NotNull Context context, @NotNull Class<U> api) {
        super(context, api);
        // The same class is also given to the parent, but the getter here never reads the parent's
        // copy.
        this.api = api;
        this.serviceGroup = "";
    }

    @Override
    @NotNull
    public Class getApi() {
        return this.api;
    }

    @Override
    @NotNull
    public String getServiceGroup() {
        if (StringsKt.isBlank(this.serviceGroup)) {
            return "localization";
        }
        return this.serviceGroup;
    }

    @Override
    public void setApi(@NotNull Class api) {
        this.api = api;
    }

    @Override
    public void setServiceGroup(@NotNull String serviceGroup) {
        this.serviceGroup = serviceGroup;
    }
}
