package api;

import in.dortavel.diagno.core.request.PartPerformanceRequest;
import in.dortavel.diagno.core.request.QuoteRequestData;
import in.dortavel.diagno.integration.model.S3ImageUploadResponse;
import in.dortavel.diagno.rest.ApiResponse;
import in.dortavel.diagno.rest.api.BoxSendStatusRequest;
import in.dortavel.diagno.rest.service.ServiceGroupTag;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The diagno integration's calls, created by DiagnoIntegrationRepository. Each answer is read
 * through ResponseMappingCollector, so the raw body comes back wrapped in an ApiResponse.
 */
public interface ApiService {
    /**
     * Asks for a quote id for the tested device; lang picks the language of the answer's texts.
     */
    @ServiceGroupTag("cdp")
    @POST("/v1/quote")
    @NotNull
    Flow<ApiResponse<ResponseBody>> callQuote(@Query("lang") @NotNull String lang, @Body @NotNull QuoteRequestData request);

    /**
     * The quote request of the amazon flow, sent without a language.
     */
    @ServiceGroupTag("cdp")
    @POST("/v1/quote/submit")
    @NotNull
    Flow<ApiResponse<ResponseBody>> submitQuote(@Body QuoteRequestData request);

    /**
     * Uploads the system properties file (one part per file) with the device fields as form parts.
     */
    @ServiceGroupTag("cdp")
    @Multipart
    @POST("/v1/image/s3/upload")
    @NotNull
    Flow<ApiResponse<S3ImageUploadResponse>> singleTestPriceShowCase(@Part @NotNull List<MultipartBody.Part> parts,
                                                                     @PartMap @NotNull Map<String, RequestBody> params);

    @ServiceGroupTag("part-performance")
    @POST("/v1/part-performance")
    @NotNull
    Flow<ApiResponse<ResponseBody>> submitPartPerformance(@Body PartPerformanceRequest request);

    /**
     * The same event save that JarvisApiServices.sendBoxStatus posts.
     */
    @ServiceGroupTag("jarvis")
    @POST("/v1/device/app/save/event")
    @NotNull
    Flow<ApiResponse<ResponseBody>> sendBoxStatus(@Body BoxSendStatusRequest request);
}
