/*
 * Retrofit interface that POSTs to a full URL given at call time and returns a Deferred Response
 * carrying a TrackResponse.
 */
package app.diagnostics.base;

import kotlinx.coroutines.Deferred;

import in.dortavel.cdp.common.api.response.TrackResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TrackApi {
    @POST
    @NotNull
    Deferred<Response<TrackResponse>> trackUrl(@Url @NotNull String trackUrl);
}
