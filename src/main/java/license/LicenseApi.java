/*
 * Retrofit interface for the licensing endpoints: a GET of the client public key by id and
 * version, and a form POST that exchanges client fields for a license token. Each call returns a
 * coroutine Deferred wrapping the raw Retrofit response.
 */
package license;

import kotlinx.coroutines.Deferred;

import in.dortavel.license.LicenseResponse;
import in.dortavel.license.PublicKeyResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LicenseApi {
   @NotNull
   @GET("/v1/client/auth/fetch/{clientId}/{clientVersion}")
   Deferred<Response<PublicKeyResponse>> fetchPublicKey(@Path("clientId") @NotNull String clientId, @Path("clientVersion") @NotNull String clientVersion);

   /**
    * LicensedService passes the client id as client_key and the RSA-encrypted timestamp as clId.
    */
   @NotNull
   @FormUrlEncoded
   @POST("/v1/license/token")
   Deferred<Response<LicenseResponse>> postLicenseToken(@Field("client_key") @NotNull String clientKey, @Field("client_version") @NotNull String clientVersion, @Field("clId") @NotNull String clId);
}
