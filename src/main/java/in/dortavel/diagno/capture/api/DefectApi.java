package in.dortavel.diagno.capture.api;

import androidx.annotation.Keep;

import jobs.ApiCall;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoint that posts a PDD status message; the call returns the full Response, so the
 * HTTP status stays visible.
 */
@Keep
public interface DefectApi {
    @POST("/v1/device/send/message")
    @NotNull
    ApiCall<Response<PDDStatusApiResponse>> sendPddStatus(@Body @NotNull PddStatusRequest request);
}
