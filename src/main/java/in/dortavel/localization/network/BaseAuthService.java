/*
 * Base for the SDK's authenticated services. Before each call, execute gathers request headers
 * from shared preferences, the current language setting, the installed package info and the OS
 * release. It passes them to addHeaders and then lets the inherited execute run the call.
 * Credentials for the auth step come from string resources, together with the group that a
 * subclass reports through getServiceGroup. A Gson instance is built at construction and can be
 * replaced through setGsonBuilder.
 */
package in.dortavel.localization.network;

import app.collector.CompatHelper;

import callback.Callback2;

import companions.AuthCompanion;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.dortavel.localization.R;
import in.dortavel.localization.core.LanguageSetting;
import in.solralio.api.kotlin.response.APIResponse;
import in.solralio.api.kotlin.service.AuthServiceBase;
import in.solralio.api.kotlin.service.AuthRequestData;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

@Keep
public abstract class BaseAuthService<U, L extends APIResponse> extends AuthServiceBase {
    @NotNull
    public static final String APP_ENV = "APP_ENV";
    @NotNull
    public static final String AUTH = "X-locale-auth";
    @NotNull
    public static final String KEY_PREFERENCE_VALUE = "PREFERENCES_SDK";

    @NotNull
    public static final AuthCompanion Companion = new AuthCompanion();

    @NotNull
    private final Context appContext;
    @NotNull
    private Gson gsonBuilder;

    public BaseAuthService(@NotNull Context appContext) {
        super();
        this.appContext = appContext;
        Gson gson = new GsonBuilder().create();
        this.gsonBuilder = gson;
    }

    /**
     * Headers are rebuilt from scratch on every call, so a change to stored preferences or to the
     * language shows up on the next request.
     */
    @Override
    public void execute(@NotNull Callback2 callback) {
        // Collect the request headers before running the call
        HashMap headers = new HashMap();
        // Opens the preference file named by KEY_PREFERENCE_VALUE in private mode (0); the literal
        // keys used below are the same strings as APP_ENV and AUTH.
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("PREFERENCES_SDK", 0);
        // A missing APP_ENV reads as -1, so the app-key header is sent only when the stored value
        // is exactly 1.
        if (sharedPreferences.getInt("APP_ENV", -1) == 1) {
            headers.put(APIConstant.X_APP_KEY, "YOUR_APP_KEY");
        }
        // The auth and installer headers are added only when a value is stored; a missing key
        // yields null and the header is left out instead of being sent empty.
        String authToken = sharedPreferences.getString("X-locale-auth", null);
        if (authToken != null) {
            headers.put("X-locale-auth", authToken);
        }
        String X_APP_INSTALLER = APIConstant.X_APP_INSTALLER;
        String installer = sharedPreferences.getString(X_APP_INSTALLER, null);
        if (installer != null) {
            headers.put(X_APP_INSTALLER, installer);
        }
        // The language header is always sent, taken from LanguageSetting's default language for
        // this context.
        String language = LanguageSetting.getDefaultLanguage$localization_sdk_release(getContext()).getLanguage();
        String X_APP_LANGUAGE = APIConstant.X_APP_LANGUAGE;
        headers.put(X_APP_LANGUAGE, language);
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 33 the overload of getPackageInfo that takes a flags object is used; older
            // releases use the int-flags overload with 0.
            PackageInfo packageInfo = sdkInt >= 33 ? this.appContext.getPackageManager().getPackageInfo(this.appContext.getPackageName(), CompatHelper.createPackageInfoFlags()) : this.appContext.getPackageManager().getPackageInfo(this.appContext.getPackageName(), 0);
            String X_APP_VERSION = APIConstant.X_APP_VERSION;
            String versionName = packageInfo.versionName;
            // A null versionName is replaced by "1.0", so the version header always has a value.
            if (versionName == null) {
                versionName = "1.0";
            }
            headers.put(X_APP_VERSION, versionName);
            String X_APP_VERSION_CODE = APIConstant.X_APP_VERSION_CODE;
            // getLongVersionCode exists only from API 28; earlier releases read the int
            // versionCode field.
            String versionCode = sdkInt >= 28 ? String.valueOf(packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode);
            headers.put(X_APP_VERSION_CODE, versionCode);
        } catch (Exception ignored) {
            String X_APP_VERSION2 = APIConstant.X_APP_VERSION;
            headers.put(X_APP_VERSION2, "1.0");
            String X_APP_VERSION_CODE2 = APIConstant.X_APP_VERSION_CODE;
            headers.put(X_APP_VERSION_CODE2, "1");
        }
        String X_APP_OS = APIConstant.X_APP_OS;
        // The release string gets an "AND-" prefix, e.g. "AND-13" on Android 13.
        headers.put(X_APP_OS, "AND-" + Build.VERSION.RELEASE);
        String X_API_DEBUG = APIConstant.X_API_DEBUG;
        headers.put(X_API_DEBUG, "0");
        // The full header map is handed over before super.execute starts the call.
        addHeaders(headers);
        super.execute(callback);
    }

    @Override
    @NotNull
    public AuthRequestData getAuthRequestData() {
        // The client key, secret and package name are read from the SDK's string resources, so
        // they are fixed for each build. The group comes from the subclass, and the service
        // identifier passed is null because getServiceIdentifier returns null.
        String clientKey = this.getContext().getString(R.string.locale_sdk_clientKey);
        String secretKey = this.getContext().getString(R.string.locale_sdk_secretKey);
        String packageName = this.getContext().getString(R.string.locale_sdk_packageName);
        return new AuthRequestData(
                clientKey,
                secretKey,
                packageName,
                this.getServiceGroup(),
                this.getServiceIdentifier(),
                null,
                96
        );
    }

    @Override
    @NotNull
    public Context getContext() {
        return this.appContext;
    }

    /**
     * Subclasses decide the group that getAuthRequestData sends.
     */
    @NotNull
    public abstract String getServiceGroup();

    @NotNull
    public final Gson getGsonBuilder() {
        return this.gsonBuilder;
    }

    private final String getServiceIdentifier() {
        return null;
    }

    // The context is fixed at construction; the value is ignored
    public void setContext(@NotNull Context context) {
    }

    /**
     * Replacing the Gson only changes what later getGsonBuilder calls return; nothing else in this
     * class reads the field.
     */
    public final void setGsonBuilder(@NotNull Gson gson) {
        this.gsonBuilder = gson;
    }

    public abstract void setServiceGroup(@NotNull String serviceGroup);
}
