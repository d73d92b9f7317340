/*
 * Retrofit interface with one POST that sends a PddStatusRequest as the body and returns a
 * deferred response wrapping PDDStatusApiResponse.
 */
package in.dortavel.diagno.capture.api;

import androidx.annotation.Keep;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

@Keep
public interface DefectApi {
    @POST("/v1/device/send/message")
    @NotNull
    Deferred<Response<PDDStatusApiResponse>> sendPddStatus(@Body @NotNull PddStatusRequest request);
}
