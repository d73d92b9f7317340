/*
 * Retrofit declarations for two form-encoded auth POSTs: one returns a coroutine Deferred and
 * posts to a full URL given per call, the other is a blocking Call to the relative path
 * oauth/token.
 */
package auth;

import in.solralio.api.kotlin.auth.AuthResponse;

import java.util.Map;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AuthApi {
    @FormUrlEncoded
    @POST
    @NotNull
    Deferred<Response<AuthResponse>> submitAuth(@Url @NotNull String url, @Nullable @HeaderMap Map<String, String> headers, @Nullable @Field("_fake") String dummy);

    /** The diagnostics SDK's token fetch (AuthInterceptor): a blocking call on the auth base URL. */
    @FormUrlEncoded
    @POST("oauth/token")
    @NotNull
    Call<in.dortavel.diagno.rest.auth.response.AuthResponse> fetchAuth(@Field("grant_type") @NotNull String grantType, @Field("client_id") @NotNull String clientId, @Field("client_version") @NotNull String clientVersion, @HeaderMap @NotNull Map<String, String> headers);
}
