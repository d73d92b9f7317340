/*
 * Declares two POST endpoints for split QC: one sends an encrypted session result and answers with
 * a box status, and the other validates an employee code. Both return a Flow of ApiResponse and
 * carry the "cdp" group tag, which is readable at runtime through ServiceGroupTag.
 */
package in.dortavel.diagno.rest.splitqcapi;

import response.BoxStatusResponse;

import androidx.annotation.Keep;

import kotlinx.coroutines.flow.Flow;

import in.dortavel.diagno.core.request.SplitSaveSessionRequestSecure;
import in.dortavel.diagno.core.request.ValidateAgentReq;
import in.dortavel.diagno.rest.ApiResponse;
import in.dortavel.diagno.rest.jarvisapi.response.AgentValidationResponse;
import in.dortavel.diagno.rest.service.ServiceGroupTag;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for split QC sessions. Each call returns a Flow of ApiResponse, and both are
 * tagged with the cdp group.
 */
public interface SplitApiServices {

    @Keep
    final class ServiceGroupKey {
        private ServiceGroupKey () {}
        @NotNull public static final ServiceGroupKey INSTANCE = new ServiceGroupKey();
        /**
         * This is a compile-time constant, so it can serve as the annotation value on both
         * endpoints below.
         */
        @NotNull public static final String CDP = "cdp";
    }

    @POST("/v1/diagno-session-results/encrypted")
    @ServiceGroupTag(ServiceGroupKey.CDP)
    @NotNull
    Flow<ApiResponse<BoxStatusResponse>> saveSessionEncrypted(@Body @NotNull SplitSaveSessionRequestSecure splitSaveSessionRequestSecure);

    @POST("/v1/employee-code/validate")
    @ServiceGroupTag(ServiceGroupKey.CDP)
    @NotNull
    Flow<ApiResponse<AgentValidationResponse>> validateAgent(@Body @NotNull ValidateAgentReq validateAgentReq);
}
