/*
 * Base API client bound to CecLegoApi under the part-performance service tag. Its execute matches
 * the authenticated client's: it copies the stored X-User-Auth preference into a header when
 * non-empty, then defers to the base execute for the common headers and the rest of the request.
 * Unlike AuthenticatedApiClient, its service name is final and cannot be changed.
 */
package cdp.api.clients;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;

import callback.Callback2;

import app.settings.AppSettings;
import settings.PreferenceUtils2;

import cec.api.CecLegoApi;

public final class PartPerformanceApiClient extends AbstractApiClient {
    public final Class apiClass;
    public final Context context3;
    public final String serviceName;

    public PartPerformanceApiClient(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "appContext");
        // The same context that was given to the base constructor, kept here for reading the
        // shared settings in execute.
        this.context3 = context;
        this.apiClass = CecLegoApi.class;
        this.serviceName = "part-performance";
    }

    @Override
    public final void execute(Callback2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Context context = this.context3;
        Intrinsics.checkNotNullParameter(context, "context");
        if (AppSettings.instance == null) {
            AppSettings.instance = new AppSettings(new PreferenceUtils2(context));
        }
        AppSettings appSettings = AppSettings.instance;
        Intrinsics.checkNotNull(appSettings);
        // A stored value that is null or empty adds no header; the request still goes ahead with
        // only the common headers.
        if (!TextUtils.isEmpty(appSettings.preferenceUtils.preferences.getString("X-User-Auth", null))) {
            if (AppSettings.instance == null) {
                AppSettings.instance = new AppSettings(new PreferenceUtils2(context));
            }
            AppSettings appSettings2 = AppSettings.instance;
            Intrinsics.checkNotNull(appSettings2);
            String string = appSettings2.preferenceUtils.preferences.getString("X-User-Auth", null);
            Intrinsics.checkNotNull(string);
            addHeader("X-User-Auth", string);
        }
        // The auth header is added first, then the base execute adds the common headers and hands
        // the callback on.
        super.execute(callback);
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
