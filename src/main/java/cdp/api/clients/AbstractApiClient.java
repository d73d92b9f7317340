/*
 * Base for the app's API clients. Before each request, execute gathers a fresh map of headers
 * describing the app: installer source, language, version name and code, OS release, a debug flag
 * and, for stage or beta environments, an app key. It passes the map to addHeaders and then hands
 * the callback to LicensedService.execute. Subclasses supply the service tag, which
 * getAuthRequestData bundles with three string resources. Settings come from the shared
 * AppSettings.instance, which execute creates from the context's preferences if it does not exist
 * yet.
 */
package cdp.api.clients;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.gson.GsonBuilder;

import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;
import in.dortavel.cdp.config.DiagnoCecConfig;
import in.dortavel.cdp.config.DiagnoCecManager;
import in.dortavel.diagno.core.utils.DiagnoIntEnv;
import in.dortavel.localization.core.LanguageSetting;
import in.solralio.api.kotlin.service.AuthRequestData;

import callback.Callback2;

import app.settings.AppSettings;
import settings.PreferenceUtils2;

import license.LicensedService;

import java.util.HashMap;
import java.util.Locale;

public abstract class AbstractApiClient extends LicensedService {

    /**
     * Context given at construction. execute reads preferences, package info and the language
     * setting from it, and getAuthRequestData reads string resources from it.
     */
    public final Context context;

    public AbstractApiClient(Context context) {
        super();
        // Throws at once when context is null, before the field is set.
        Intrinsics.checkNotNullParameter(context, "appContext");
        this.context = context;
        new GsonBuilder().create();
    }

    public abstract String getServiceTag();

    @Override
    public void execute(Callback2 callback) {
        try {
            Intrinsics.checkNotNullParameter(callback, "callback");
            HashMap hashMap = new HashMap();
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // AppSettings.instance is a shared static. The first client to reach this builds it
            // from the context's preferences, and every client uses that instance afterwards.
            if (AppSettings.instance == null) {
                AppSettings.instance = new AppSettings(new PreferenceUtils2(context));
            }
            AppSettings appSettings = AppSettings.instance;
            Intrinsics.checkNotNull(appSettings);
            LegoSdkConfigResponse config = appSettings.getConfig();
            if (AppSettings.instance == null) {
                AppSettings.instance = new AppSettings(new PreferenceUtils2(context));
            }
            AppSettings appSettings2 = AppSettings.instance;
            Intrinsics.checkNotNull(appSettings2);
            // The installer header is sent only while key_dynamic_source is false, which is also
            // its value when unset. It then carries the config's source name, or a fixed fallback
            // when the config or its source name is null.
            if (!appSettings2.preferenceUtils.preferences.getBoolean("key_dynamic_source", false)) {
                if (config != null) {
                    String sourceName = config.getSourceName();
                    if (sourceName != null) {
                        hashMap.put("X-APP-INSTALLER", sourceName);
                    } else {
                        hashMap.put("X-APP-INSTALLER", "logisticsotex");
                    }
                } else {
                    hashMap.put("X-APP-INSTALLER", "logisticsotex");
                }
            }
            // The language comes from the saved language setting, with English as the default
            // locale.
            hashMap.put("X-APP-LANG", LanguageSetting.getLanguageWithDefault(context, new Locale("en")).getLanguage());
            hashMap.put("X-AUTHORIZATION", "YOUR_AUTHORIZATION_TOKEN");
            String packageName = context.getPackageName();
            PackageManager packageManager;
            // getPackageInfo throws a checked NameNotFoundException when the package is unknown,
            // and that exception leaves through the catch below.
            PackageInfo packageInfo = packageName != null && (packageManager = context.getPackageManager()) != null ? packageManager.getPackageInfo(packageName, 0) : null;
            if (packageInfo != null) {
                String str = packageInfo.versionName;
                hashMap.put("X-APP-VERSION", str != null ? str : "0.0");
                // getLongVersionCode exists from API 28, so older releases read the int
                // versionCode field. For example, a null versionName sends 0.0, while a missing
                // PackageInfo sends 1.0 with code 1.
                if (Build.VERSION.SDK_INT >= 28) {
                    hashMap.put("X-APP-VERSION-CODE", String.valueOf(packageInfo.getLongVersionCode()));
                } else {
                    hashMap.put("X-APP-VERSION-CODE", String.valueOf(packageInfo.versionCode));
                }
            } else {
                hashMap.put("X-APP-VERSION", "1.0");
                hashMap.put("X-APP-VERSION-CODE", "1");
            }
            // For example, a device on Android 13 sends AND-13.
            hashMap.put("X-APP-OS", "AND-" + Build.VERSION.RELEASE);
            hashMap.put("X-API-DEBUG", "0");
            DiagnoCecConfig diagnoCecConfig = DiagnoCecManager.INSTANCE.getCecConfig$cec_sdk_release();
            if (diagnoCecConfig != null) {
                int env = diagnoCecConfig.getEnv();
                // The app key is added only when a CEC config exists and its environment equals
                // the stage or beta value. Any other environment, or no config, leaves the header
                // out.
                if (env == DiagnoIntEnv.getSTAGE() || env == DiagnoIntEnv.getBETA()) {
                    hashMap.put("X-APP-KEY", "YOUR_APP_KEY");
                }
            }
            // The map is rebuilt on every call, so each request reflects the current settings,
            // language and package state.
            addHeaders(hashMap);
            super.execute(callback);
        } catch (Throwable thrown) {
            // Any exception, checked or not, reaches the caller as is, without being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final AuthRequestData getAuthRequestData() {
        Context context = this.context;
        // The three request fields come from string resources, so they follow the app's resource
        // configuration. The service tag is whatever the subclass's getServiceTag returns.
        String string = context.getString(2131951740);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = context.getString(2131952048);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = context.getString(2131951734);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        // the last argument is the default-argument mask
        return new AuthRequestData(string, string2, string3, getServiceTag(), null, null, 96);
    }

    @Override
    public final Context getContext() {
        return context;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The caller's throw statement is never reached; it only lets Java see the catch block as
        // ending there.
        throw (T) thrown;
    }
}
