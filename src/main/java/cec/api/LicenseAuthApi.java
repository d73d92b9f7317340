/*
 * Declares one Retrofit GET that fills the source path segment, adds each map entry as a header
 * and sends fileType as a query value. It returns a plain Call.
 */
package cec.api;

import response.BoxStatusResponse;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LicenseAuthApi {

  @GET("/v1/key/download/license-auth/{source}")
  @NotNull
  Call<BoxStatusResponse> downloadLicenseAuth(
      @HeaderMap @NotNull Map<String, String> map,
      @Path("source") @NotNull String str,
      @Query("fileType") int i
  );
}
