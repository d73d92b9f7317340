/*
 * Adds a per-user authorization header on top of the base client's common headers. execute copies
 * the stored X-User-Auth preference into a header when it is non-empty, then runs the base
 * execute, which builds the shared headers and passes the callback on. The API class is fixed by
 * the constructor, and subclasses may override the service tag.
 */
package cdp.api.clients;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;

import app.settings.AppSettings;
import settings.PreferenceUtils2;

import callback.Callback2;

public class AuthenticatedApiClient extends AbstractApiClient {
    public final Class apiClass;
    public final Context context2;
    /**
     * Not final, so it can be changed after construction. getServiceTag returns it, and it starts
     * as customer.
     */
    public String serviceName;

    public AuthenticatedApiClient(Class cls, Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "appContext");
        this.apiClass = cls;
        this.context2 = context;
        this.serviceName = "customer";
    }

    @Override
    public final void execute(Callback2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Context context = this.context2;
        Intrinsics.checkNotNullParameter(context, "context");
        if (AppSettings.instance == null) {
            AppSettings.instance = new AppSettings(new PreferenceUtils2(context));
        }
        AppSettings appSettings = AppSettings.instance;
        Intrinsics.checkNotNull(appSettings);
        // TextUtils.isEmpty treats a missing preference (null) and an empty string alike, so
        // neither adds a header, and the request proceeds with only the common headers.
        if (!TextUtils.isEmpty(appSettings.preferenceUtils.preferences.getString("X-User-Auth", null))) {
            if (AppSettings.instance == null) {
                AppSettings.instance = new AppSettings(new PreferenceUtils2(context));
            }
            AppSettings appSettings2 = AppSettings.instance;
            Intrinsics.checkNotNull(appSettings2);
            String string = appSettings2.preferenceUtils.preferences.getString("X-User-Auth", null);
            Intrinsics.checkNotNull(string);
            // The header is added before the base execute runs, ahead of the common headers.
            addHeader("X-User-Auth", string);
        }
        super.execute(callback);
    }

    @Override
    public String getServiceTag() {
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
