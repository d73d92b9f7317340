/*
 * Base API client bound to CecSessionApi under the user-session service tag. It is built from a
 * MainActivity, so that activity is the context used for settings, package info and string
 * resources.
 */
package cdp.api.clients;

import kotlin.jvm.internal.Intrinsics;

import in.dortavel.cdp.ui.main.MainActivity;

import cec.api.CecSessionApi;

public final class UserSessionApiClient extends AbstractApiClient {
    public final Class apiClass;
    public final String serviceName;

    public UserSessionApiClient(MainActivity mainActivity) {
        super(mainActivity);
        this.apiClass = CecSessionApi.class;
        this.serviceName = "user-session";
    }

    @Override
    public final String getServiceTag() {
        return this.serviceName;
    }

    @Override
    public final Class getApi() {
        return this.apiClass;
    }

    @Override
    public final void setApi(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "value");
    }
}
