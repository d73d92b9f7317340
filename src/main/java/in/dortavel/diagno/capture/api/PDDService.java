/*
 * Concrete auth service that binds an API interface class to the service group "defect-detection",
 * which getServiceGroup feeds into BaseAuthService's request data. The constructor stores the
 * class twice. apiClass stays fixed, while api starts equal to it and can be replaced through
 * setApi. getApi returns the replaceable one.
 */
package in.dortavel.diagno.capture.api;

import android.content.Context;

import androidx.annotation.Keep;

import in.solralio.api.kotlin.response.APIResponse;

import org.jetbrains.annotations.NotNull;

@Keep
public final class PDDService<U, L extends APIResponse> extends BaseAuthService<U, L> {
    @NotNull
    private String serviceGroup;
    @NotNull
    private Class<U> api;
    @NotNull
    private final Class<U> apiClass;

    public PDDService(@NotNull Class<U> apiClass, @NotNull Context appContext) {
        super(appContext);
        this.apiClass = apiClass;
        serviceGroup = "defect-detection";
        api = apiClass;
    }

    @Override
    @NotNull
    public Class getApi() {
        return this.api;
    }

    @NotNull
    public final Class<U> getApiClass() {
        return this.apiClass;
    }

    @Override
    @NotNull
    public String getServiceGroup() {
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
