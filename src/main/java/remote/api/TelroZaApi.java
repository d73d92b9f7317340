/*
 * Retrofit service for a device message poll and QR code generation. Both calls return a Deferred
 * Response that the caller awaits and checks itself.
 */
package remote.api;

import kotlinx.coroutines.Deferred;

import in.dortavel.pdd.common.net.request.PDDSocketCodeRequest;
import in.dortavel.pdd.common.remote.model.PDDSocketConnectionUploadResponseConfig;
import in.dortavel.pdd.common.remote.model.SecondaryAppStatusResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TelroZaApi {

    /**
     * The three values are URL-encoded as the pti, di and os query parameters.
     */
    @GET("/v1/device/receive/message")
    @NotNull
    Deferred<Response<SecondaryAppStatusResponse>> receiveMessage(@Query("pti") @NotNull String pti, @Query("di") @NotNull String di, @Query("os") @NotNull String os);

    @POST("/v1/pdd/generate/qr/code")
    @NotNull
    Deferred<Response<PDDSocketConnectionUploadResponseConfig>> generateQrCode(@Body @NotNull PDDSocketCodeRequest request);
}
