package cdp.api.clients;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import cec.api.AmazonImeiApi;

public final class ExchangeIntegrationApiClient extends AbstractApiClient {
    public final Class apiClass;

    public ExchangeIntegrationApiClient(Context context) {
        super(context);
        this.apiClass = AmazonImeiApi.class;
    }

    @Override
    public final String getServiceTag() {
        return "amazon-exchange-integration";
    }

    @Override
    public final Class getApi() {
        return this.apiClass;
    }

    /**
     * Only null-checked. The passed class is dropped, and getApi keeps returning AmazonImeiApi
     * for this client.
     */
    @Override
    public final void setApi(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "value");
    }
}
