/*
 * Declares Retrofit calls for a diagnostic service: one reads a transaction from two query values,
 * and the other posts an audit request body.
 */
package cec.api;

import kotlinx.coroutines.Deferred;

import in.dortavel.cdp.common.api.request.AmazonAuditRequest;
import in.dortavel.cdp.common.api.response.AmazonImeiVerificationResponse;
import in.solralio.api.kotlin.response.APIResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AmazonImeiApi {

  /**
   * Both methods return a Deferred around the full Retrofit Response, so the caller awaits it and
   * checks the HTTP status itself.
   */
  @GET("/v1/diagnostic/transaction")
  @NotNull
  Deferred<Response<AmazonImeiVerificationResponse>> getImeiTransaction(
      @Query("uc") @NotNull String str,
      @Query("imei") @NotNull String str2
  );

  @POST("/v1/diagnostic/audit")
  @NotNull
  Deferred<Response<APIResponse>> postAudit(
      @Body @NotNull AmazonAuditRequest amazonAuditRequest
  );
}
