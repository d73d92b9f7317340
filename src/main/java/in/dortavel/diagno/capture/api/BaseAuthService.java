/*
 * Abstract base for licensed service calls that says where to authenticate and which headers to
 * send. getAuthRequestData reads the authority, lookup path and header template from string
 * resources and pairs them with the subclass's service group. execute builds a header map holding
 * the auth key, app version name and code, OS release, debug flag, UI language and, when stored,
 * the installer source. It passes that map to addHeaders and then delegates to the superclass's
 * execute with the caller's callback. Every method reads the context given to the constructor, and
 * subclasses supply only the service group.
 */
package in.dortavel.diagno.capture.api;

import callback.Callback2;

import app.collector.CompatHelper;

import license.LicensedService;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Keep;

import authservice.BaseAuthServiceCompanion;

import in.dortavel.diagno.capture.R;
import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.localization.core.LanguageSetting;
import in.solralio.api.kotlin.response.APIResponse;
import in.solralio.api.kotlin.service.AuthRequestData;

import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

@Keep
public abstract class BaseAuthService<U, L extends APIResponse> extends LicensedService {
    @NotNull
    private static final String KEY_X_AUTH = "X-AUTHORIZATION";
    @NotNull
    private static final String X_APP_OS = "X-APP-OS";
    @NotNull
    private static final String X_APP_LANGUAGE = "X-APP-LANG";
    @NotNull
    private static final String X_APP_VERSION = "X-APP-VERSION";
    @NotNull
    private static final String X_APP_VERSION_CODE = "X-APP-VERSION-CODE";
    @NotNull
    private static final String X_API_DEBUG = "X-API-DEBUG";

    /**
     * Held for the object's life and returned by getContext, so every resource lookup, package
     * query and preference read goes through this one context.
     */
    @NotNull
    private final Context appContext;

    @NotNull
    public static final BaseAuthServiceCompanion Companion = new BaseAuthServiceCompanion();

    public BaseAuthService(@NotNull Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Subclasses own this value and getAuthRequestData reads it on each call, so a setServiceGroup
     * change shows up in the next request data built.
     */
    @NotNull
    public abstract String getServiceGroup();
    public abstract void setServiceGroup(@NotNull String serviceGroup);

    @Override
    @NotNull
    public AuthRequestData getAuthRequestData() {
        // Authority, lookup path and header template all come from string resources through
        // getContext, not from values built in this class.
        String url = getContext().getString(R.string.in_dortavel_diagno_ores_provider_base_solralio_authority);
        String pathUrl = getContext().getString(R.string.in_dortavel_diagno_core_base_solralio_url_ro2k3_lookup);
        String headers = getContext().getString(R.string.in_dortavel_diagno_core_base_solralio_headers);
        String serviceGroup = getServiceGroup();
        String serviceIdentifier = getServiceIdentifier();

        // The identifier slot receives null from getServiceIdentifier, and the sixth argument is
        // passed as null.
        return new AuthRequestData(url, pathUrl, headers, serviceGroup, serviceIdentifier, null, 96);
    }

    public void setContext(@NotNull Context context) {
        // The context is always the application context; the given value is ignored.
    }

    @Override
    @NotNull
    public Context getContext() {
        return appContext;
    }

    /**
     * Always yields null, so every AuthRequestData built here carries no service identifier.
     */
    private final String getServiceIdentifier() {
        return null;
    }

    @Override
    public void execute(@NotNull Callback2 callback) {
        // A new header map is built on each execute call; a later put under the same key replaces
        // the earlier value.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(KEY_X_AUTH, "YOUR_X_AUTHORIZATION_KEY");
        try {
            PackageInfo pInfo;
            // From TIRAMISU on, the flags-object overload of getPackageInfo is used through
            // CompatHelper; older releases use the int overload with no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PackageManager pm = appContext.getPackageManager();
                pInfo = pm.getPackageInfo(appContext.getPackageName(), CompatHelper.createPackageInfoFlags());
            } else {
                PackageManager pm = appContext.getPackageManager();
                pInfo = pm.getPackageInfo(appContext.getPackageName(), 0);
            }

            String versionName = pInfo.versionName;
            // A missing version name falls back to "1.0", the same value used when the lookup
            // throws.
            hashMap.put(X_APP_VERSION, (versionName != null? versionName : "1.0"));
            // getLongVersionCode exists from P; before that the int versionCode field is read.
            // Either way the header holds the decimal string, so a code of 42 becomes "42".
            hashMap.put(X_APP_VERSION_CODE, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? String.valueOf(pInfo.getLongVersionCode()) : String.valueOf(pInfo.versionCode));
        } catch (Exception ex) {
            hashMap.put(X_APP_VERSION, "1.0");
            hashMap.put(X_APP_VERSION_CODE, "1");
        }
        // The header is "AND-" plus the release string, so a device reporting release 13 sends
        // "AND-13".
        String os = "AND-" + Build.VERSION.RELEASE;
        hashMap.put(X_APP_OS, os);
        hashMap.put(X_API_DEBUG, "0");
        // English is passed as the default locale, and only the language code, such as "en", is
        // sent, not the country.
        Locale language = LanguageSetting.getLanguageWithDefault(getContext(), new Locale("en"));
        hashMap.put(X_APP_LANGUAGE, language.getLanguage());
        // The installer header is added only when the preference holds a value; otherwise the key
        // is left out of the map.
        String installerName = new PreferenceUtils(appContext).getString("key-source-name");
        if (installerName != null) hashMap.put("X-APP-INSTALLER", installerName);
        // addHeaders runs before super.execute, so the map is registered by the time the
        // superclass's execute runs.
        addHeaders(hashMap);

        super.execute(callback);
    }
}
