/*
 * Declares one Retrofit POST that sends an AnalyticsRequest as the body and returns a Deferred
 * Response, which the caller awaits to read the reply or the HTTP status.
 */
package cec.api;

import kotlinx.coroutines.Deferred;

import in.dortavel.cdp.common.api.response.CecAnalyticsResponse;
import in.dortavel.diagno.core.analytics.model.request.AnalyticsRequest;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnalyticsApi {
  @POST("/v1/save/payload")
  @NotNull
  Deferred<Response<CecAnalyticsResponse>> savePayload(
      @Body @NotNull AnalyticsRequest analyticsRequest
  );
}
