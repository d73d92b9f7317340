/*
 * Runs the shared flow for services that need a bearer token before calling their API; subclasses
 * supply the Context and AuthRequestData. execute checks connectivity and the auth path, then
 * either reuses a cached, unexpired token through retryWithAuth or fetches a new one through
 * refreshAuthToken. The token is cached as JSON in the app's private SharedPreferences: setAuth
 * stamps an absolute expiry time on it, and getAuth discards stale entries. retryWithAuth finds
 * the service group's base URL, sets the Authorization header and launches the call on
 * GlobalScope.
 */
package in.solralio.api.kotlin.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import app.pdd.status.ApiCallbackAdapter;
import auth.AuthApi;
import callback.Callback2;
import app.hardware.util.HardwareUtils;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import in.solralio.api.kotlin.auth.AuthResponse;
import in.solralio.api.kotlin.exception.APIException;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

public abstract class AuthServiceBase extends BaseApiService {
    /**
     * The SharedPreferences key under which the serialized AuthResponse is stored.
     */
    private final String authKey = "__AUTH__";

    /**
     * This initializer runs while mRetryCount is still 0, so getRetryCount returns 1 and the field
     * starts at 1.
     */
    int mRetryCount = getRetryCount();
    private boolean handleAuthRegenerate = true;

    //region Abstract Methods

    /**
     * To Provide a context to the library from client (typically application context)
     *
     * @return context
     */

    public abstract Context getContext();

    /**
     * Request data to be used for CAS
     */

    public abstract AuthRequestData getAuthRequestData();


    //endregion

    @NotNull
    public String buildUrl(@NotNull AuthResponse.ServiceGroup serviceGroup, boolean isPublic, @NotNull String apiUrl) {
        return (serviceGroup.getIsSecure() ? "https://" : "http://") +
                (TextUtils.isEmpty(getAuthRequestData().serviceIdentifier) ? serviceGroup.getIdentifier() : getAuthRequestData().serviceIdentifier) + "." +
                (isPublic ? "" : ("prv" + ".")) + apiUrl +
                (serviceGroup.getPort() != null ? serviceGroup.getPort() : "");
    }

    public void execute(Callback2 callback) {
         {
            // This is checked before anything else, so with no network the callback gets a NETWORK
            // error and no token lookup happens.
            if (!HardwareUtils.isNetworkConnected(getContext())) {
                setCallback(callback, new APIException(APIException.Kind.NETWORK, "No internet connection"));
                return;
            }

            Log.e("scenario", callback.getScenario() + "");

            String baseUrl = getAuthRequestData().authUrl;
            // Only authPathUrl is validated here; authUrl is used as given.
            if (TextUtils.isEmpty(getAuthRequestData().authPathUrl)) {
                setCallback(callback, new APIException(APIException.Kind.INVALID_AUTH_URL,
                        "Invalid auth path url for CAS"));
                return;
            }
            AuthResponse authResponse = getAuth();
            // With a cached token the token request is skipped. The auth base URL is set only on
            // the refresh path, because retryWithAuth sets its own base URL.
            if (authResponse != null && !TextUtils.isEmpty(authResponse.getAccessToken())) {
                retryWithAuth(callback);
            } else {
                setBaseUrl(baseUrl);
                refreshAuthToken(new ApiCallbackAdapter(1, this, callback));
            }
        }
    }

    @Nullable
    public final AuthResponse getAuth() {
        Context context = getContext();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String auth = prefs.getString(authKey, null);

        if (TextUtils.isEmpty(auth)) return null;

        AuthResponse authResponse = gson.fromJson(auth, AuthResponse.class);

        if (authResponse == null) return authResponse;

        long timeLeft = authResponse.getExpiryTime() - System.currentTimeMillis();

        // expiresIn is in seconds, so with 3600 the valid range for timeLeft is 0 to 3,600,000 ms.
        // A negative value means the token has expired. A larger value means the stored expiry is
        // further ahead than the token's lifetime allows, as after the device clock moves back.
        // Either case clears the cache.
        if (timeLeft < 0 || timeLeft > 1000 * authResponse.getExpiresIn()) {
            setAuth(null);
            return null;
        }

        return authResponse;
    }

    /**
     * synchronized so that writes from concurrent callbacks are applied one at a time; apply()
     * persists the change asynchronously.
     */
    public final synchronized void setAuth(@Nullable AuthResponse authResponse) {
        Context context = getContext();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (authResponse == null) {
            editor.remove(authKey).apply();
        } else {
            // This mutates the given object, turning the relative expiresIn (in seconds) into an
            // absolute expiry in milliseconds. getAuth later checks that expiry.
            authResponse.setExpiryTime(System.currentTimeMillis() + 1000 * authResponse.getExpiresIn());

            editor.putString(authKey, gson.toJson(authResponse)).apply();
        }
    }

    public boolean getHandleAuthRegenerate() {
        return handleAuthRegenerate;
    }

    public void setHandleAuthRegenerate(boolean handleRegenerate) {
        handleAuthRegenerate = handleRegenerate;
    }

    public final int getRetryCount() {
        // Values of 0 or less become 1, so callers always see at least one attempt.
        return mRetryCount > 0 ? mRetryCount : 1;
    }

    /**
     * Subclasses can override this; 1 selects the host-style URL built by buildUrl.
     */
    public int getBaseUrlBuildType() {
        return 1;
    }

    @Nullable
    public final String getUrl(@Nullable AuthResponse authResponse, @NotNull String groupName, @NotNull String apiUrl) {
        if (authResponse == null) return null;

        if (authResponse.getServiceGroups() == null) return null;

        AuthResponse.ServiceGroup[] serviceGroups = authResponse.getServiceGroups();

        for (AuthResponse.ServiceGroup serviceGroup : serviceGroups) {
            if (Intrinsics.areEqual(serviceGroup.getName(), groupName)) {
                // build type 1 puts the service identifier into the host, any other type into the path
                if (getBaseUrlBuildType() != 1) {
                    return (serviceGroup.getIsSecure() ? "https://" : "http://") +
                            apiUrl +
                            "/api/" + serviceGroup.getIdentifier();

                } else {
                    return buildUrl(serviceGroup, authResponse.getIsPublic(), apiUrl);
                }

            }
        }

        return null;
    }


    // Refresh a CAS authentication token asynchronously.
    public final void refreshAuthToken(@NotNull Callback2 callback) {
        AuthApi service = getService(AuthApi.class);

        String authPathUrl = getAuthRequestData().authPathUrl;
        Map headersForAuth = getAuthRequestData().headersForAuth;
        // headersForAuth is null-checked once here, so the API interface always receives a
        // non-null map.
        Deferred<Response<AuthResponse>> apiCall = service.submitAuth(
                authPathUrl,
                headersForAuth == null ? MapsKt.emptyMap() : headersForAuth,
                null);

        // The request runs in a coroutine on GlobalScope. ResultCollector receives the deferred
        // call, this service and the callback, so the result is handled there rather than in this
        // method.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultCollector(apiCall, this, callback, null));
    }

    public final void retryWithAuth(Callback2 callback) {
        AuthResponse authResponse = getAuth();

        // Without a usable cached token this returns without invoking the callback.
        if (authResponse == null || TextUtils.isEmpty(authResponse.getAccessToken())) return;

        String url = getUrl(authResponse, getAuthRequestData().serviceGroup, getAuthRequestData().apiUrl);
        if (TextUtils.isEmpty(url)) {
            setCallback(callback, new APIException(APIException.Kind.HTTP,
                    "Invalid or null api url for auth AccessToken"));
            return;
        }
        setBaseUrl(url);

        // The base URL and the header are both set before the launch, so the launched call uses
        // them.
        addHeader("Authorization", "Bearer " + authResponse.getAccessToken());

        // RetryAuthCallback wraps the caller's callback, and it receives the result of the
        // launched call.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApiCallContinuation(new RetryAuthCallback(this, callback), this, null));
    }


}
