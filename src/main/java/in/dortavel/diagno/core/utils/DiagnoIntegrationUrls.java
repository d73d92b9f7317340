/*
 * Stores integration settings in preferences through PreferenceUtils: the environment code, the
 * auth URLs, the grant type, the client id, the client version and the source. Every setting
 * except the source is also kept in a process-wide static copy. Each caching getter returns its
 * field when the field already holds a value. Otherwise it reads the preference, falls back to an
 * empty string (or to PROD, 2, for the environment), stores the result in the field and returns
 * it. Each setter writes the preference first and then updates the field, so the next getter call
 * in the same process can skip the preference read. The source is read from preferences on every
 * call.
 */
package in.dortavel.diagno.core.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class DiagnoIntegrationUrls {

    /**
     * These are the preference keys; each one names a stored setting shared by a getter and setter
     * pair.
     */
    @NotNull
    private static final String DIAGNO_INTEGRATION_ENV = "diagno_integration_env";

    @NotNull
    private static final String DIAGNO_INTEGRATION_AUTH_API_URL
            = "diagno_integration_auth_api_url";

    @NotNull
    private static final String DIAGNO_INTEGRATION_BASE_AUTH_URL
            = "diagno_integration_base_auth_url";

    @NotNull
    private static final String DIAGNO_INTEGRATION_GRANT_TYPE
            = "diagno_integration_grant_type";

    @NotNull
    private static final String DIAGNO_INTEGRATION_CLIENT_ID
            = "diagno_integration_client_id";

    @NotNull
    private static final String DIAGNO_INTEGRATION_CLIENT_VERSION
            = "diagno_integration_client_version";

    @NotNull
    private static final String DIAGNO_INTEGRATION_SOURCE = "diagno_integration_source";

    /**
     * cshAuthApiUrl through cshClientVer hold the last loaded or set value for their getters. A
     * null or empty value sends the next getter call back to preferences.
     */
    @Keep @Nullable private static String cshAuthApiUrl = null;

    @Keep @Nullable private static String cshBaseAuthUrl = null;

    @Keep @Nullable private static String cshGrantType = null;

    @Keep @Nullable private static String cshClientId = null;

    @Keep @Nullable private static String cshClientVer = null;

    @Keep @Nullable private static String cshSource = null;

    /**
     * The constructor is private and every method and field here is static, so callers never need
     * this instance.
     */
    @NotNull public static final DiagnoIntegrationUrls INSTANCE = new DiagnoIntegrationUrls();

    /**
     * Starts at null, so the first getEnv call in this process reads the stored preference.
     */
    @Keep @Nullable private static Integer env = null;

    private DiagnoIntegrationUrls() {}

    private static /* synthetic */ void getCshAuthApiUrl$annotations() {}

    private static /* synthetic */ void getCshBaseAuthUrl$annotations() {}

    private static /* synthetic */ void getCshClientId$annotations() {}

    private static /* synthetic */ void getCshClientVer$annotations() {}

    private static /* synthetic */ void getCshGrantType$annotations() {}

    private static /* synthetic */ void getCshSource$annotations() {}

    private static /* synthetic */ void getEnv$annotations() {}

    @Keep
    @NotNull
    public static final String getAuthApiUrl(@NotNull final Context context) {
        // Fails fast on a null context before touching the cache or preferences.
        Intrinsics.checkNotNullParameter(context, "context");
        String url = cshAuthApiUrl;
        // Only a non-null, non-empty cache counts as loaded. For example, if no URL was ever set,
        // the first call caches "", and each later call reads preferences again because "" has
        // length 0.
        if (!((url == null) || url.length() == 0)) {
            url = cshAuthApiUrl;
            // This re-reads the field and asserts it is non-null, which the check above already
            // guarantees.
            Intrinsics.checkNotNull(url);
            return url;
        } else {
            // On a cache miss, reads the stored value with "" as the default, and maps null to ""
            // so the method never returns null.
            url = new PreferenceUtils(context)
                    .getString(DIAGNO_INTEGRATION_AUTH_API_URL, "");
            if (url == null) {
                url = "";
            }

            cshAuthApiUrl = url;
            return url;
        }
    }

    @Keep
    @NotNull
    public static final String getBaseAuthUrl(@NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String url = cshBaseAuthUrl;
        // Uses the same load-and-cache rule as getAuthApiUrl: an empty cached value is reloaded
        // from its own preference key.
        if (!((url == null) || url.length() == 0)) {
            url = cshBaseAuthUrl;
            Intrinsics.checkNotNull(url);
            return url;
        } else {
            url = new PreferenceUtils(context)
                    .getString(DIAGNO_INTEGRATION_BASE_AUTH_URL, "");
            if (url == null) {
                url = "";
            }

            cshBaseAuthUrl = url;
            return url;
        }
    }

    @Keep
    @NotNull
    public static final String getDiagnoGrantType(@NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String grant = cshGrantType;
        // Uses the same load-and-cache rule as getAuthApiUrl, applied to the grant type key.
        if (!((grant == null) || grant.length() == 0)) {
            grant = cshGrantType;
            Intrinsics.checkNotNull(grant);
            return grant;
        } else {
            grant = new PreferenceUtils(context)
                    .getString(DIAGNO_INTEGRATION_GRANT_TYPE, "");
            if (grant == null) {
                grant = "";
            }

            cshGrantType = grant;
            return grant;
        }
    }

    @Keep
    @NotNull
    public static final String getDiagnoClientId(@NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String id = cshClientId;
        // Uses the same load-and-cache rule as getAuthApiUrl, applied to the client id key.
        if (!((id == null) || id.length() == 0)) {
            id = cshClientId;
            Intrinsics.checkNotNull(id);
            return id;
        } else {
            id = new PreferenceUtils(context)
                    .getString(DIAGNO_INTEGRATION_CLIENT_ID, "");
            if (id == null) {
                id = "";
            }

            cshClientId = id;
            return id;
        }
    }

    @Keep
    @NotNull
    public static final String getDiagnoClientVersion(@NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String ver = cshClientVer;
        // Uses the same load-and-cache rule as getAuthApiUrl, applied to the client version key.
        if (!((ver == null) || ver.length() == 0)) {
            ver = cshClientVer;
            Intrinsics.checkNotNull(ver);
            return ver;
        } else {
            ver = new PreferenceUtils(context)
                    .getString(DIAGNO_INTEGRATION_CLIENT_VERSION, "");
            if (ver == null) {
                ver = "";
            }
            cshClientVer = ver;
            return ver;
        }
    }

    @Keep
    public static final int getEnv(@NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Unlike the string getters, any cached value counts here, including 0 (STAGE). After
        // setEnv(context, 0), the next call returns 0 without reading preferences.
        final Integer currEnv = env;
        // A non-null field wins.
        if (currEnv != null) {
            return currEnv;
        } else {
            // With nothing stored, this falls back to PROD (2) and caches it, so later calls
            // return 2 until setEnv changes the value.
            final int newEnv = new PreferenceUtils(context)
                    .getInt(DIAGNO_INTEGRATION_ENV, DiagnoIntEnv.getPROD());
            env = newEnv;
            return newEnv;
        }
    }

    @Keep
    @NotNull
    public static final String getSource(@NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // There is no caching here: every call builds a PreferenceUtils and reads the stored
        // source, so a value written by setSource is seen on the next call.
        String source = new PreferenceUtils(context).getString(DIAGNO_INTEGRATION_SOURCE, "");
        if (source == null) {
            source = "";
        }

        return source;
    }

    @Keep
    public static final void setAuthApiUrl(@NotNull final Context context,
                                           @NotNull final String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writes the preference before updating the cache. Afterwards, getAuthApiUrl returns the
        // value without a preference read, unless the value is empty.
        new PreferenceUtils(context)
                .putString(DIAGNO_INTEGRATION_AUTH_API_URL, value);

        cshAuthApiUrl = value;
    }

    @Keep
    public static final void setBaseAuthUrl(@NotNull final Context context,
                                            @NotNull final String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        // Persists first and then caches, so getBaseAuthUrl returns the new value directly when it
        // is non-empty.
        new PreferenceUtils(context)
                .putString(DIAGNO_INTEGRATION_BASE_AUTH_URL, value);

        cshBaseAuthUrl = value;
    }

    @Keep
    public static final void setDiagnoGrantType(@NotNull final Context context,
                                                @NotNull final String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        new PreferenceUtils(context)
                .putString(DIAGNO_INTEGRATION_GRANT_TYPE, value);

        cshGrantType = value;
    }

    @Keep
    public static final void setDiagnoClientId(@NotNull final Context context,
                                               @NotNull final String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        new PreferenceUtils(context)
                .putString(DIAGNO_INTEGRATION_CLIENT_ID, value);

        cshClientId = value;
    }

    @Keep
    public static final void setDiagnoClientVersion(@NotNull final Context context,
                                                    @NotNull final String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        new PreferenceUtils(context)
                .putString(DIAGNO_INTEGRATION_CLIENT_VERSION, value);

        cshClientVer = value;
    }

    @Keep
    public static final void setEnv(@NotNull final Context context,
                                    final int value) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Any int is stored as given, then cached, so getEnv returns it from the field for the
        // rest of the process.
        new PreferenceUtils(context)
                .putInt(DIAGNO_INTEGRATION_ENV, value);

        env = value;
    }

    @Keep
    public static final void setSource(@NotNull final Context context,
                                       @NotNull final String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        // Only the preference is written here, and getSource reads it back from there on every
        // call.
        new PreferenceUtils(context)
                .putString(DIAGNO_INTEGRATION_SOURCE, value);
    }
}
