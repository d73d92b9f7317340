/*
 * Adds client-identification headers to every outgoing OkHttp request: installer source, app
 * version code and name, and OS release every time, then the app key and user auth only when
 * present. The stored auth value and the installer source are read on each call, so an auth value
 * saved after this interceptor is built is still sent.
 */
package in.dortavel.diagno.rest.intercepter;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.utils.DiagnoIntegrationUrls;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class RequestHeaderInterceptor implements Interceptor {
    @NotNull
    private final Context context;
    @NotNull
    private final String appVersionCode;
    @NotNull
    private final String appVersion;
    @NotNull
    private final SharedPreferences preferences;
    @Nullable
    private final String appKey;

    public RequestHeaderInterceptor(@NotNull Context context, @NotNull String appVersionCode, @NotNull String appVersion, @NotNull SharedPreferences preferences, @Nullable String appKey) {
        this.context = context;
        this.appVersionCode = appVersionCode;
        this.appVersion = appVersion;
        this.preferences = preferences;
        this.appKey = appKey;
    }

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        String source = DiagnoIntegrationUrls.getSource(context);
        String userAuth = preferences.getString("key_user_auth", null);
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // this one.
        builder.addHeader("X-APP-INSTALLER", source);
        builder.addHeader("X-APP-VERSION-CODE", appVersionCode);
        builder.addHeader("X-APP-VERSION", appVersion);
        // The Android release string gets a fixed prefix, so release 14 is sent as AND-14.
        builder.addHeader("X-APP-OS", "AND-" + Build.VERSION.RELEASE);
        String appKey = this.appKey;
        if (appKey != null) {
            builder.addHeader("X-APP-KEY", appKey);
        }
        // When the preference is absent, the header is left out rather than sent empty.
        if (userAuth != null) {
            builder.addHeader("X-User-Auth", userAuth);
        }
        return chain.proceed(builder.build());
    }
}
