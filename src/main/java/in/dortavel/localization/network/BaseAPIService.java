/*
 * Ties a service to one API interface class and a service group, supplying the members that
 * BaseAuthService leaves abstract. The API class is taken once in the constructor and getApi
 * returns it. The group starts empty, and getServiceGroup answers "localization" until
 * setServiceGroup stores non-blank text.
 */
package in.dortavel.localization.network;

import kotlin.text.StringsKt;

import android.content.Context;

import androidx.annotation.Keep;

import in.solralio.api.kotlin.response.APIResponse;

import org.jetbrains.annotations.NotNull;

@Keep
public class BaseAPIService<U, L extends APIResponse> extends BaseAuthService<U, L> {
    @NotNull
    private final Class<U> apiClass;
    @NotNull
    private String serviceGroup;

    public BaseAPIService(@NotNull Context context, @NotNull Class<U> apiClass) {
        super(context);
        this.apiClass = apiClass;
        this.serviceGroup = "";
    }

    @Override
    @NotNull
    public Class getApi() {
        return this.apiClass;
    }

    @Override
    @NotNull
    public String getServiceGroup() {
        // Blank includes whitespace-only text, so setServiceGroup("  ") still yields
        // "localization".
        if (StringsKt.isBlank(this.serviceGroup)) {
            return "localization";
        }
        return this.serviceGroup;
    }

    // The API class is fixed at construction; the value is ignored
    @Override
    public void setApi(@NotNull Class api) {
    }

    @Override
    public void setServiceGroup(@NotNull String serviceGroup) {
        this.serviceGroup = serviceGroup;
    }
}
