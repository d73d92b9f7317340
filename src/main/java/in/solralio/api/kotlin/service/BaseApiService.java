/*
 * Builds Retrofit service proxies over OkHttp with a shared Gson converter, fixed timeouts,
 * optional TLS trust settings and logging. The constructor copies a shared base client into a
 * per-instance builder. The add methods then append interceptors to that builder, and each
 * getService call snapshots the builder into a new client. Subclasses must set baseUrl before
 * getService, because buildRetrofit reads it through getBaseUrl, which throws when it is unset.
 * The static Gson, converter factory, call adapter and base client are created once and shared by
 * every subclass instance.
 */
package in.solralio.api.kotlin.service;

import app.json.DateJsonAdapter;
import app.network.gson.GsonConverterFactory2;
import callback.Callback2;
import devicereport.LicenseAuthInterceptor;
import logging.LogSink;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.security.CshTrustManager;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public abstract class BaseApiService {
    public static final ServiceCompanion Companion = new ServiceCompanion();
    public static final Gson gson;
    private static final GsonConverterFactory2 converterFactory;
    /**
     * One adapter instance shared by every service's Retrofit builder.
     */
    private static final CoroutineCallAdapter coroutineAdapter;
    private static final int MAX_LOG_LENGTH = 500;
    private static final OkHttpClient okHttpClient;
    protected String baseUrl;
    private HttpLoggingInterceptor.Level logLevel;
    private boolean isLogEnable;
    private HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient.Builder okHttpClientBuilder;
    private final Retrofit.Builder retrofitBuilder;

    public BaseApiService() {
        // The initial level is read here, before the logging interceptor is made; setLogLevel and
        // setLogEnable after construction update the interceptor already added.
        HttpLoggingInterceptor.Level level = this.logLevel = HttpLoggingInterceptor.Level.BASIC;
        this.isLogEnable = true;
        OkHttpClient okHttpClient2 = okHttpClient;
        okHttpClient2.getClass();
        // copy of the shared client's configuration
        OkHttpClient.Builder clientBuilder = okHttpClient2.newBuilder();
        this.okHttpClientBuilder = clientBuilder;
        this.retrofitBuilder = new Retrofit.Builder();
        // Drops any application interceptors copied from the shared client, so this service starts
        // with only the ones added below.
        this.okHttpClientBuilder.interceptors().clear();
        OkHttpClient.Builder okHttpClientBuilder = this.okHttpClientBuilder;
        long connectionTimeoutInSeconds = getConnectionTimeoutInSeconds();
        TimeUnit unit = TimeUnit.SECONDS;
        okHttpClientBuilder.getClass();
        Intrinsics.checkNotNullParameter(unit, "unit");
        okHttpClientBuilder.connectTimeout(connectionTimeoutInSeconds, unit);
        okHttpClientBuilder.readTimeout(getReadTimeoutInSeconds(), unit);
        // isLogEnable was set to true just above, so this branch runs on every construction and
        // loggingInterceptor is non-null afterwards.
        if (this.isLogEnable) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LogSink(4));
            loggingInterceptor.level(level);
            this.loggingInterceptor = loggingInterceptor;
            // Added before any interceptor a caller adds later, so OkHttp runs it first and it
            // logs each request before the header, body and query interceptors change it.
            addInterceptor(loggingInterceptor);
        }
        // When a trust manager is registered statically, its socket factory and the manager itself
        // are installed for TLS; otherwise OkHttp's default TLS setup stays in place.
        CshTrustManager cshTrustManager = CshTrustManager.cshTrustManager;
        if (cshTrustManager != null) {
            this.okHttpClientBuilder.sslSocketFactory(cshTrustManager.sslSocketFactory(), cshTrustManager);
        }
        this.retrofitBuilder.addConverterFactory(converterFactory).addCallAdapterFactory(coroutineAdapter);
    }

    /**
     * Declared final, so subclasses cannot lengthen or shorten the 30 second connect and read
     * timeouts applied in the constructor.
     */
    public final long getConnectionTimeoutInSeconds() {
        return 30L;
    }

    public final long getReadTimeoutInSeconds() {
        return 30L;
    }

    /**
     * Each call builds a new OkHttpClient from the builder's current state, so interceptors added
     * after a call affect only later builds. The reused Retrofit builder has its base URL set
     * again each time.
     */
    public final Retrofit buildRetrofit() {
        Retrofit.Builder builder = this.retrofitBuilder;
        builder.baseUrl(getBaseUrl());
        return builder.client(new OkHttpClient(this.okHttpClientBuilder)).build();
    }

    /**
     * Every call adds one more interceptor. A key added twice is therefore written into the body
     * twice, once by each interceptor.
     */
    public final void addBodyParam(String bodyKey, String bodyValue) {
        Intrinsics.checkNotNullParameter(bodyKey, "bodyKey");
        Intrinsics.checkNotNullParameter(bodyValue, "bodyValue");
        this.okHttpClientBuilder.addInterceptor(new KeyValueInterceptor(bodyKey, bodyValue, 0));
    }

    /**
     * Each interceptor removes the header before adding it, so when one key is added twice the
     * interceptor added last wins.
     */
    public final void addHeader(String headerKey, String headerValue) {
        Intrinsics.checkNotNullParameter(headerKey, "headerKey");
        Intrinsics.checkNotNullParameter(headerValue, "headerValue");
        this.okHttpClientBuilder.addInterceptor(new KeyValueInterceptor(headerKey, headerValue, 1));
    }

    public final void addHeaders(Map<String, String> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.okHttpClientBuilder.addInterceptor(new LicenseAuthInterceptor(headers, this));
    }

    public final void addInterceptor(Interceptor interceptor) {
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        this.okHttpClientBuilder.addInterceptor(interceptor);
    }

    /**
     * Repeating a key appends it again: adding page=1 and then page=2 yields both parameters on
     * the URL.
     */
    public final void addQuery(String queryKey, String queryValue) {
        Intrinsics.checkNotNullParameter(queryKey, "queryKey");
        Intrinsics.checkNotNullParameter(queryValue, "queryValue");
        this.okHttpClientBuilder.addInterceptor(new QueryParamInterceptor(queryKey, queryValue));
    }

    public abstract Class<Object> getApi();

    public final String getBaseUrl() {
        String str = this.baseUrl;
        if (str != null) {
            return str;
        }
        // Throws for an unset base URL, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("baseUrl");
        return null;
    }

    public HttpLoggingInterceptor.Level getLogLevel() {
        return this.logLevel;
    }

    /**
     * Builds a fresh Retrofit and client for every proxy, so two proxies from the same service do
     * not share one OkHttpClient instance.
     */
    public final <U> U getService(Class<U> api) {
        Intrinsics.checkNotNullParameter(api, "api");
        return buildRetrofit().create(api);
    }

    public final boolean isLogEnable() {
        return this.isLogEnable;
    }

    public final void setBaseUrl(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "<set-?>");
        this.baseUrl = baseUrl;
    }

    /**
     * Signals completion before the error, the order the auth callbacks also use.
     */
    public final void setCallback(Callback2 callback, APIException exception) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(exception, "e");
        callback.onComplete();
        callback.onError(exception);
    }

    public final void setLogEnable(boolean isLogEnable) {
        this.isLogEnable = isLogEnable;
        applyLogLevel();
    }

    /**
     * Disabling sets the interceptor to NONE but keeps logLevel, so re-enabling restores it. For
     * example, setLogLevel(BODY) while disabled stores BODY, and the interceptor shows it only
     * after setLogEnable(true).
     */
    private void applyLogLevel() {
        if (this.loggingInterceptor != null) {
            this.loggingInterceptor.level(this.isLogEnable ? this.logLevel : HttpLoggingInterceptor.Level.NONE);
        }
    }

    public void setLogLevel(HttpLoggingInterceptor.Level logLevel) {
        Intrinsics.checkNotNullParameter(logLevel, "<set-?>");
        this.logLevel = logLevel;
        applyLogLevel();
    }

    public abstract void setApi(Class<Object> api);

    static {
        // Dates use the custom adapter in both the public gson and the Retrofit converter, because
        // both are built from this one instance.
        Gson gsonCreate = new GsonBuilder().registerTypeAdapter(Date.class, new DateJsonAdapter()).create();
        Intrinsics.checkNotNullExpressionValue(gsonCreate, "create(...)");
        gson = gsonCreate;
        converterFactory = new GsonConverterFactory2(gsonCreate);
        coroutineAdapter = new CoroutineCallAdapter();
        okHttpClient = new OkHttpClient();
    }
}
