/*
 * Declares session endpoints: server time, a partial result post, a session update and an HTML
 * download. Most return a Deferred Response for coroutine callers.
 */
package cec.api;

import kotlinx.coroutines.Deferred;

import in.dortavel.cdp.common.api.request.PartialCecRequest;
import in.dortavel.cdp.common.api.request.UpdateSessionRequest;
import in.dortavel.cdp.common.api.response.PartialCecResponse;
import in.dortavel.cdp.common.api.response.ServerTimeResponse;
import in.solralio.api.kotlin.response.RawResponse;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CecSessionApi {
  @GET("/v1/time")
  @NotNull
  Deferred<Response<ServerTimeResponse>> getServerTime();

  @POST
  @NotNull
  Deferred<Response<PartialCecResponse>> postPartialCec(
      @Url @NotNull String str,
      @Body @NotNull PartialCecRequest partialCecRequest
  );

  @PUT("/v1/session/update")
  @NotNull
  Deferred<Response<RawResponse>> updateSession(
      @Body @NotNull UpdateSessionRequest updateSessionRequest
  );

  /**
   * Returns a plain Call instead of a Deferred, so the caller must execute or enqueue it. Each map
   * entry is added as a request header.
   */
  @GET("/v1/download/html")
  @NotNull
  Call<String> downloadHtml(
      @Query("templateKey") @NotNull String str,
      @HeaderMap @NotNull Map<String, String> map
  );
}
