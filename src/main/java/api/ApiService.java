package api;

import in.dortavel.diagno.core.analytics.model.request.AnalyticsRequest;
import in.dortavel.diagno.core.analytics.model.response.AnalyticsResponse;
import in.dortavel.diagno.core.request.KeyDataRequestMap;
import in.dortavel.diagno.core.request.PartPerformanceRequest;
import in.dortavel.diagno.core.responses.register.DeviceRegisterResponse;
import in.dortavel.diagno.core.request.QuoteRequestData;
import in.dortavel.diagno.integration.model.S3ImageUploadResponse;
import in.dortavel.diagno.integration.model.SplitInitSessionResponse;
import in.dortavel.diagno.rest.ApiResponse;
import in.dortavel.diagno.rest.api.BoxSendStatusRequest;
import in.dortavel.diagno.rest.jarvisapi.response.SplitRestoreSessionResponse;
import in.dortavel.diagno.rest.service.ServiceGroupTag;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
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

    /**
     * Opens a split QC session for the given source; the answer carries the new session id.
     */
    @ServiceGroupTag("cdp")
    @POST("/v1/split-session/initiate")
    @NotNull
    Flow<ApiResponse<SplitInitSessionResponse>> initiateSplitSession(@Query("src") @NotNull String src);

    /**
     * The master tests already run in a split QC session, to resume it.
     */
    @ServiceGroupTag("cdp")
    @GET("/v1/split-session/restore/{sid}")
    @NotNull
    Flow<ApiResponse<List<SplitRestoreSessionResponse>>> restoreSplitSession(@Path("sid") @NotNull String sid);

    /**
     * Whether the device's source is blocked; the body is "true" or "false".
     */
    @ServiceGroupTag("cdp")
    @GET("/v1/device/source/block/{udid}")
    @NotNull
    Flow<ApiResponse<ResponseBody>> getSourceBlock(@Path("udid") @NotNull String udid);

    /**
     * Whether an IMEI has an active loan; the body is a JSON object with activeLoan.
     */
    @ServiceGroupTag("cdp")
    @POST("/v1/device/finance/lock/imei")
    @NotNull
    Flow<ApiResponse<ResponseBody>> getFinanceLock(@Query("imei") @NotNull String imei);

    /**
     * The google lock status code of the session's device, as a JSON string.
     */
    @ServiceGroupTag("cdp")
    @GET("/v1/device/google/lock/{sid}")
    @NotNull
    Flow<ApiResponse<ResponseBody>> getGoogleLock(@Path("sid") @NotNull String sessionId);

    /**
     * The analytics events of the session; the answer's r_id confirms they were saved.
     */
    @ServiceGroupTag("cdp")
    @POST("/v1/cdp/analytics")
    @NotNull
    Flow<ApiResponse<AnalyticsResponse>> sendAnalytics(@Body AnalyticsRequest request);

    /**
     * Registers the device under test; the answer carries its udid and the matching products.
     */
    @ServiceGroupTag("cdp")
    @POST("/v1/device/register")
    @NotNull
    Flow<ApiResponse<DeviceRegisterResponse>> registerDevice(@Query("lang") @NotNull String lang, @Body @NotNull KeyDataRequestMap request);

    /**
     * The amazon journey's registration.
     */
    @ServiceGroupTag("cdp")
    @POST("/v1/amazon/device/register")
    @NotNull
    Flow<ApiResponse<DeviceRegisterResponse>> registerDeviceAmazon(@Query("lang") @NotNull String lang, @Body @NotNull KeyDataRequestMap request);

    /**
     * The tests to run (rt data), as JSON with its revision.
     */
    @ServiceGroupTag("cdp")
    @POST("/v1/test-list/online")
    @NotNull
    Flow<ApiResponse<ResponseBody>> getOnlineTestList(@Query("lang") @NotNull String lang, @Body @NotNull KeyDataRequestMap request);

    /**
     * The amazon journey's tests to run.
     */
    @ServiceGroupTag("cdp")
    @POST("/v1/amazon/test-list/online")
    @NotNull
    Flow<ApiResponse<ResponseBody>> getOnlineTestListAmazon(@Query("lang") @NotNull String lang, @Body @NotNull KeyDataRequestMap request);

    /**
     * The UI data of the tests, as JSON with its revision.
     */
    @ServiceGroupTag("cdp")
    @POST("/v1/test-list/offline")
    @NotNull
    Flow<ApiResponse<ResponseBody>> getOfflineTestList(@Query("lang") @NotNull String lang, @Body @NotNull KeyDataRequestMap request);

    /**
     * The amazon journey's UI data.
     */
    @ServiceGroupTag("cdp")
    @POST("/v1/amazon/test-list/offline")
    @NotNull
    Flow<ApiResponse<ResponseBody>> getOfflineTestListAmazon(@Query("lang") @NotNull String lang, @Body @NotNull KeyDataRequestMap request);
}
