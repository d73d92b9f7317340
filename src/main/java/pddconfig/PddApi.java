package pddconfig;

import in.dortavel.pdd.common.net.request.PDDConfigRequest;
import in.dortavel.pdd.common.net.request.PddStatusRequest;
import in.dortavel.pdd.common.net.response.PDDStatusApiResponse;
import in.dortavel.pdd.common.remote.model.PDDConfigV2;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * PDD session endpoints of the capture flow: starting a PDD (its transaction id and capture
 * config) and sending the capture status to the secondary device.
 */
public interface PddApi {
    @POST("/v1/initiate/pdd/license-auth")
    @NotNull
    Deferred<Response<PDDConfigV2>> fetchPddConfig(@Body @NotNull PDDConfigRequest request);

    @POST("/v1/device/send/message")
    @NotNull
    Deferred<Response<PDDStatusApiResponse>> fetchPddStatus(@Body @NotNull PddStatusRequest request);
}
