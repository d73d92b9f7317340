package in.dortavel.diagno.rest.network;

import app.collector.CompatHelper;

import kotlin.collections.MapsKt;

import okhttp3.OkHttpClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

import okhttp3.logging.HttpLoggingInterceptor;

import in.dortavel.diagno.core.utils.DiagnoIntEnv;
import in.dortavel.diagno.core.utils.DiagnoIntegrationUrls;
import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.rest.Error;
import in.dortavel.diagno.rest.auth.response.AuthDetail;
import in.dortavel.diagno.rest.calladpater.FlowCallAdapterFactory;
import in.dortavel.diagno.rest.intercepter.AuthInterceptor;
import in.dortavel.diagno.rest.intercepter.RequestHeaderInterceptor;
import in.solralio.api.kotlin.security.CshTrustManager;

import java.util.HashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Keep
public final class CshLocalNetHelper {
    @NotNull
    private static final String APP_KEY = "YOUR_APP_KEY";
    @NotNull
    public static final CshLocalNetHelper INSTANCE;
    /**
     * Holds the client for the last address requested; a call with another address replaces it.
     */
    @Nullable
    private static Retrofit retrofit;

    /**
     * Gives the key literal only when the environment from DiagnoIntegrationUrls equals
     * DiagnoIntEnv's BETA value, and null otherwise; providesAuthDetail turns null into an empty
     * header map.
     */
    private final String getAppKey(Context context) {
        int env = DiagnoIntegrationUrls.getEnv(context);
        int beta = DiagnoIntEnv.getBETA();

        return env == beta ? "YOUR_APP_KEY" : null;
    }

    private final OkHttpClient provideHttpClient(final Context context, SharedPreferences preferences, String source) {

        String versionCode = "1";
        String versionName = "1.0";
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies are logged in full only while CshLogger's LOG flag is on; otherwise nothing is
        // logged.
        loggingInterceptor.setLevel(CshLogger.INSTANCE.getLOG() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Version name and code default to 1.0 and 1; a failure partway keeps what was already
        // read, for example a real versionName with versionCode still 1.
        try {
            PackageInfo packageInfo;
            String name;
            // From API 33 the PackageInfoFlags overload built by CompatHelper is used; older
            // levels pass the int flag 0.
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), CompatHelper.createPackageInfoFlags());
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }

            if (packageInfo.versionName != null) {
                name = packageInfo.versionName;
                versionName = name;
            }

            // getLongVersionCode exists from API 28; below that the int versionCode field is read.
            if (Build.VERSION.SDK_INT >= 28) {
                name = String.valueOf(packageInfo.getLongVersionCode());
            } else {
                name = String.valueOf(packageInfo.versionCode);
            }
            versionCode = name;
        } catch (Exception e) {
            // keep the default version values
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String authApiUrl = DiagnoIntegrationUrls.getAuthApiUrl(context);
        AuthInterceptor authInterceptor = new AuthInterceptor(preferences, providesAuthDetail(context), authApiUrl);

        // Interceptors run in the order added, so auth runs first, headers second, and the logger
        // sees the request with what both added.
        builder.addInterceptor(authInterceptor);
        builder.addInterceptor(new RequestHeaderInterceptor(context, versionCode, versionName, preferences, getAppKey(context)));
        builder.addInterceptor(loggingInterceptor);

        // A 3xx response reaches the caller as is rather than being followed.
        builder.followRedirects(false);
        CshTrustManager trustManager = CshTrustManager.cshTrustManager;

        if (trustManager != null) {
            builder.sslSocketFactory(trustManager.sslSocketFactory(), trustManager);
        }

        OkHttpClient httpclient = builder.build();
        return httpclient;
    }

    /**
     * Gathers auth settings from DiagnoIntegrationUrls and adds an X-APP-KEY entry only for a
     * non-empty app key; otherwise an empty read-only map is passed.
     */
    private final AuthDetail providesAuthDetail(Context context) {
        String baseAuthUrl = DiagnoIntegrationUrls.getBaseAuthUrl(context);
        String diagnoClientId = DiagnoIntegrationUrls.getDiagnoClientId(context);
        String diagnoClientVersion = DiagnoIntegrationUrls.getDiagnoClientVersion(context);
        String diagnoGrantType = DiagnoIntegrationUrls.getDiagnoGrantType(context);
        Map appKeyHeader;
        String appKey = getAppKey(context);
        if (appKey != null && appKey.length() != 0) {
            appKeyHeader = new HashMap();
            appKeyHeader.put("X-APP-KEY", getAppKey(context));
            return new AuthDetail(baseAuthUrl, diagnoClientId, diagnoClientVersion, diagnoGrantType, appKeyHeader);
        }

        appKeyHeader = MapsKt.emptyMap();
        return new AuthDetail(baseAuthUrl, diagnoClientId, diagnoClientVersion, diagnoGrantType, appKeyHeader);
    }

    /**
     * InvalidData yields its code followed by " : InvalidData", so 422 gives "422 : InvalidData".
     * The six other known subtypes yield their message, and a null message becomes "null" through
     * String.valueOf. Null input yields an empty string, and any other subtype throws
     * NoWhenBranchMatchedException.
     */
    @Keep
    @NotNull
    public final String getErrorMessageAndCode(@Nullable Error error) {

        if (error instanceof Error.InvalidData) {
            return ((Error.InvalidData)error).getCode() + " : InvalidData";
        } else if (error instanceof Error.Conflict) {
            return String.valueOf(((Error.Conflict)error).getMessage());
        } else if (error instanceof Error.NotFound) {
            return String.valueOf(((Error.NotFound)error).getMessage());
        } else if (error instanceof Error.SessionExpire) {
            return String.valueOf(((Error.SessionExpire)error).getMessage());
        } else if (error instanceof Error.Unknown) {
            return String.valueOf(((Error.Unknown)error).getMessage());
        } else if (error instanceof Error.NetworkError) {
            return String.valueOf(((Error.NetworkError)error).getMessage());
        } else if (error instanceof Error.ServerError) {
            return String.valueOf(((Error.ServerError)error).getMessage());
        } else if (error != null) {
            throw new NoWhenBranchMatchedException();
        } else {
            return "";
        }

    }

    /**
     * The colon in "//<ip>:" stops a shorter address matching inside a longer one: a client built
     * for host10 is rebuilt when host1 is asked for. A base URL whose text contains "null" also
     * forces a rebuild.
     */
    @Keep
    @Nullable
    public final Retrofit getRetrofitClient(@NotNull Context context, @NotNull String ipAddress) {
        // the cached client is reused only while it points at the requested address
        if (retrofit == null || StringsKt.contains(String.valueOf(retrofit != null ? retrofit.baseUrl() : null), "null", false) || !StringsKt.contains(String.valueOf(retrofit != null ? retrofit.baseUrl() : null), "//" + ipAddress + ":", false)) {
            try {
                // Port 8082 and plain http are fixed; an ipAddress that cannot form a valid URL
                // makes baseUrl throw into the catch below.
                String baseUrl = "http://" + ipAddress + ":8082/";
                Context applicationContext = context.getApplicationContext();
                SharedPreferences preferences = (new PreferenceUtils(applicationContext)).getPreferences();
                OkHttpClient client = provideHttpClient(context, preferences, DiagnoIntegrationUrls.getSource(context));
                // FlowCallAdapterFactory lets services declare Flow return types, as
                // PartPerformApiServices does, and Gson converts bodies.
                retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(new FlowCallAdapterFactory()).client(client).build();
            } catch (Exception e) {
                CshLogger.INSTANCE.e("CshRetrofitHelper", "setupRetrofitClient", e);
                // Clearing the cache makes this call return null and lets the next call try a
                // fresh build.
                retrofit = null;
            }
        }

        return retrofit;
    }

    private CshLocalNetHelper() {
    }

    static {
        INSTANCE = new CshLocalNetHelper();
    }
}
