package api;

import in.dortavel.diagno.rest.jarvisapi.defect.PDDConfigRequest;
import in.dortavel.diagno.rest.jarvisapi.response.RenderConfigResponse;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The PDD start call of the jarvis flow (PddConfigProvider): it starts a PDD for the device and
 * answers with its transaction id and light config, at the same endpoint as the capture flow's
 * PddApi.fetchPddConfig.
 */
public interface ModelCallback {
    @POST("/v1/initiate/pdd/license-auth")
    @NotNull
    Deferred<Response<RenderConfigResponse>> renderConfig(@Body @NotNull PDDConfigRequest request);
}
