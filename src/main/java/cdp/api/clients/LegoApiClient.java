/*
 * Authenticated client bound to CecLegoApi. Because serviceName3 is always empty, getServiceTag
 * always returns lego and never the inherited customer.
 */
package cdp.api.clients;

import android.content.Context;

import cec.api.CecLegoApi;

import kotlin.text.StringsKt;

public final class LegoApiClient extends AuthenticatedApiClient {
    public final String serviceName3;

    public LegoApiClient(Context context) {
        super(CecLegoApi.class, context);
        this.serviceName3 = "";
    }

    @Override
    public final String getServiceTag() {
        return StringsKt.isBlank(this.serviceName3) ? "lego" : this.serviceName3;
    }
}
