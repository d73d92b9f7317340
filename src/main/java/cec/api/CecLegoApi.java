/*
 * Declares the Retrofit endpoints for keys, screen results, finance-lock checks, configuration and
 * image-based extraction. Each returns a Deferred wrapping the full Response, so callers await it
 * and inspect the status and body themselves.
 */
package cec.api;

import kotlinx.coroutines.Deferred;

import in.dortavel.cdp.common.api.request.SelvavikRequest;
import in.dortavel.cdp.common.api.request.FinanceLockRequest;
import in.dortavel.cdp.common.api.request.ImeiFromImgRequest;
import in.dortavel.cdp.common.api.response.BaseResponse;
import in.dortavel.cdp.common.api.response.CecLegoKeyResponse;
import in.dortavel.cdp.common.api.response.FinanceLockResponse;
import in.dortavel.cdp.common.api.response.ImeiResponse;
import in.dortavel.cdp.common.api.response.LegoSdkMainConfigResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CecLegoApi {
  /**
   * The two strings become the uc and pt query values in that order, so swapping the arguments
   * sends them under the wrong names.
   */
  @GET("/v1/source/lego-key")
  @NotNull
  Deferred<Response<CecLegoKeyResponse>> getLegoKey(
      @Query("uc") @NotNull String str,
      @Query("pt") @NotNull String str2
  );

  @POST("/v1/screen-result")
  @NotNull
  Deferred<Response<BaseResponse>> postScreenResult(
      @Body @NotNull SelvavikRequest selvavikRequest
  );

  @POST("/v1/device/finance/lock/check")
  @NotNull
  Deferred<Response<FinanceLockResponse>> checkFinanceLock(
      @Body @NotNull FinanceLockRequest financeLockRequest
  );

  /**
   * Retrofit leaves out a query parameter whose value is null, so a null pc or isDraft is simply
   * absent from the URL rather than sent as the text "null".
   */
  @GET("/v1/lego/config/view")
  @NotNull
  Deferred<Response<LegoSdkMainConfigResponse>> fetchLegoConfig(
      @Query("lk") @NotNull String str,
      @Query("pc") @Nullable String str2,
      @Query("os") @NotNull String str3,
      @Query("version") @NotNull String str4,
      @Query("isDraft") @Nullable Boolean bool
  );

  /**
   * The request body, not the URL, carries the input here, so large payloads go in
   * ImeiFromImgRequest.
   */
  @POST("/v1/cloud/vision/extract/imei")
  @NotNull
  Deferred<Response<ImeiResponse>> extractImei(
      @Body @NotNull ImeiFromImgRequest imeiFromImgRequest
  );
}
