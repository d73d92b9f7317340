/*
 * Retrofit service with one POST call that sends an UnclearGroupsRequest body and returns a
 * coroutine Deferred of the raw Response.
 */
package in.dortavel.capture.remote;

import androidx.annotation.Keep;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

@Keep
public interface CaptureConfigApi {

    @POST("/v1/retry/clone/pdd")
    @NotNull
    Deferred<Response<UnclearGroupsResponse>> fetchUnclearGroups(@Body @NotNull UnclearGroupsRequest pDDRequest);
}
