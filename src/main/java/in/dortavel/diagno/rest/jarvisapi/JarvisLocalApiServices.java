/*
 * Declares two endpoints that take the same argument types as getTxnStatus and sendJarvisStatus in
 * JarvisApiServices. Here the transaction id is a path segment rather than a query parameter, and
 * save returns the raw ResponseBody rather than a BoxStatusResponse.
 */
package in.dortavel.diagno.rest.jarvisapi;

import okhttp3.ResponseBody;

import androidx.annotation.Keep;

import in.dortavel.diagno.rest.ApiResponse;
import in.dortavel.diagno.rest.jarvisapi.request.JarvisSendStatusRequest;
import in.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface JarvisLocalApiServices {
    /**
     * With no leading slash, the path resolves under the base URL's path; these methods carry no
     * ServiceGroupTag, and JARVIS_LOCAL is the only key defined below.
     */
    @GET("jarvis/v1/event/{txnId}")
    @NotNull
    Flow<ApiResponse<TxnStatusResponse>> getTxnStatus(@Path("txnId") @NotNull String txnId);

    @POST("jarvis/v1/event/save")
    @NotNull
    Flow<ApiResponse<ResponseBody>> sendJarvisStatus(@Body @NotNull JarvisSendStatusRequest request);

    @Keep
    final class ServiceGroupKey {
        @NotNull
        public static final ServiceGroupKey INSTANCE;
        @NotNull
        public static final String JARVIS_LOCAL = "jarvis-local";

        private ServiceGroupKey() {
        }

        static {
            INSTANCE = new ServiceGroupKey();
        }
    }
}
