/*
 * Authenticated client whose service tag falls back to cdp while serviceName2 is blank.
 */
package cdp.api.clients;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.content.Context;

public final class CdpApiClient extends AuthenticatedApiClient {
    public String serviceName2 = "";

    public CdpApiClient(Class cls, Context context) {
        super(cls, context);
        Intrinsics.checkNotNullParameter(context, "appContext");
    }

    @Override
    public final String getServiceTag() {
        // Blank covers both empty and whitespace-only text, so "  " also gives cdp.
        return StringsKt.isBlank(serviceName2) ? "cdp" : serviceName2;
    }
}
