/*
 * Base API client bound to CecSessionApi with the fixed service tag cas; it adds no headers beyond
 * the common ones from the base execute.
 */
package cdp.api.clients;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import cec.api.CecSessionApi;

public final class CasApiClient extends AbstractApiClient {
    public final Class apiClass;

    public CasApiClient(Context context) {
        super(context);
        this.apiClass = CecSessionApi.class;
    }

    @Override
    public final String getServiceTag() {
        return "cas";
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
