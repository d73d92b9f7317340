/*
 * Declares remote Retrofit endpoints for the jarvis, defect-detection, product-discovery and
 * part-performance groups. Each method is tagged with a ServiceGroupTag whose string matches a
 * constant in the nested ServiceGroupKey. Each return type has the Flow<ApiResponse<T>> shape that
 * FlowCallAdapterFactory accepts.
 */
package in.dortavel.diagno.rest.jarvisapi;

import okhttp3.ResponseBody;

import androidx.annotation.Keep;

import in.dortavel.diagno.rest.ApiResponse;
import in.dortavel.diagno.rest.api.BoxSendStatusRequest;
import in.dortavel.diagno.rest.jarvisapi.request.ColorRenderingTimeRequest;
import in.dortavel.diagno.rest.jarvisapi.request.GenerateImgUrlRequest;
import in.dortavel.diagno.rest.jarvisapi.request.GenerateJarvisTxnRequest;
import in.dortavel.diagno.rest.jarvisapi.request.JarvisErrorLogReq;
import in.dortavel.diagno.rest.jarvisapi.request.JarvisSendStatusRequest;
import in.dortavel.diagno.rest.jarvisapi.request.PddInitRequest;
import in.dortavel.diagno.rest.jarvisapi.request.ProductVerientRequest;
import in.dortavel.diagno.rest.jarvisapi.request.ReAssignPddRequest;
import in.dortavel.diagno.rest.jarvisapi.request.SendImageUrlsRequest;
import in.dortavel.diagno.rest.jarvisapi.request.StressMLDataReq;
import in.dortavel.diagno.rest.jarvisapi.response.CommonResponse;
import in.dortavel.diagno.rest.jarvisapi.response.GenerateImgUrlResponse;
import in.dortavel.diagno.rest.jarvisapi.response.GenerateTxnIdResponse;
import in.dortavel.diagno.rest.jarvisapi.response.PddImgStatusResponse;
import in.dortavel.diagno.rest.jarvisapi.response.PddStatusResponse;
import in.dortavel.diagno.rest.jarvisapi.response.ProductDetailResponse;
import in.dortavel.diagno.rest.jarvisapi.response.ProductVerientResponse;
import in.dortavel.diagno.rest.jarvisapi.response.RenderConfigResponse;
import in.dortavel.diagno.rest.jarvisapi.response.StressMLResponse;
import in.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse;
import response.BoxStatusResponse;
import in.dortavel.diagno.rest.service.ServiceGroupTag;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface JarvisApiServices {
    /**
     * Retrofit resolves a path that starts with a slash from the host root and drops any path in
     * the base URL; with a base path of /api/, this becomes /v1/defect-status/severity/ followed
     * by the encoded pddId.
     */
    @ServiceGroupTag("defect-detection")
    @GET("/v1/defect-status/severity/{pdd_id}")
    @NotNull
    Flow<ApiResponse<PddStatusResponse>> getPddStatus(@Path("pdd_id") @NotNull String pddId);

    /**
     * Posts to the same path as sendBoxStatus but with a JarvisSendStatusRequest body; both expect
     * a BoxStatusResponse.
     */
    @ServiceGroupTag("jarvis")
    @POST("/v1/device/app/save/event")
    @NotNull
    Flow<ApiResponse<BoxStatusResponse>> sendJarvisStatus(@Body @NotNull JarvisSendStatusRequest request);

    @ServiceGroupTag("part-performance")
    @POST("/v2/battery/ml/prediction")
    @NotNull
    Flow<ApiResponse<StressMLResponse>> getStressMLPrediction(@Body @NotNull StressMLDataReq request);

    @ServiceGroupTag("jarvis")
    @POST("/v1/image/app/optimize")
    @NotNull
    Flow<ApiResponse<GenerateImgUrlResponse>> generateImageUrls(@Body @NotNull GenerateImgUrlRequest request);

    /**
     * The key query parameter is fixed in the path, so every call sends key=gpro_product_details
     * along with the JSON body.
     */
    @ServiceGroupTag("product-discovery")
    @POST("/v1/product-search-template?key=gpro_product_details")
    @NotNull
    Flow<ApiResponse<ProductVerientResponse>> getProductVariants(@Body @NotNull ProductVerientRequest request);

    @ServiceGroupTag("jarvis")
    @GET("/v1/transaction/status/jarvis/{pdd_id}")
    @NotNull
    Flow<ApiResponse<PddImgStatusResponse>> getPddImageStatus(@Path("pdd_id") @NotNull String pddId);

    @ServiceGroupTag("jarvis")
    @POST("/v1/jarvis-box/process")
    @NotNull
    Flow<ApiResponse<CommonResponse>> sendImageUrls(@Body @NotNull SendImageUrlsRequest request);

    /**
     * The body is decoded as an untyped map, so callers must cast any values they read from it.
     */
    @ServiceGroupTag("jarvis")
    @GET("/v1/app/mobile/part/coordinates/{txnId}")
    @NotNull
    Flow<ApiResponse<Map<String, Object>>> getPartCoordinates(@Path("txnId") @NotNull String txnId);

    @ServiceGroupTag("product-discovery")
    @GET("/v1/device/{udid}")
    @NotNull
    Flow<ApiResponse<ProductDetailResponse>> getProductDetail(@Path("udid") @NotNull String udid);

    @ServiceGroupTag("jarvis")
    @POST("/v1/transaction/initiate/jarvis")
    @NotNull
    Flow<ApiResponse<GenerateTxnIdResponse>> generateJarvisTxn(@Body @NotNull GenerateJarvisTxnRequest request);

    /**
     * With no leading slash this path is relative to the base URL, so a base path of /api/ gives
     * /api/v1/rendering-data, unlike the absolute paths around it.
     */
    @ServiceGroupTag("jarvis")
    @POST("v1/rendering-data")
    @NotNull
    Flow<ApiResponse<BoxStatusResponse>> sendColorRenderingTime(@Body @NotNull ColorRenderingTimeRequest request);

    /**
     * The transaction id goes in the txn_id query parameter, not in the path as in the other
     * lookups.
     */
    @ServiceGroupTag("jarvis")
    @GET("/v1/device/get/event")
    @NotNull
    Flow<ApiResponse<TxnStatusResponse>> getTxnStatus(@Query("txn_id") @NotNull String txnId);

    @ServiceGroupTag("jarvis")
    @POST("/v1/transaction/re-assign/pdd")
    @NotNull
    Flow<ApiResponse<BoxStatusResponse>> reAssignPdd(@Body @NotNull ReAssignPddRequest request);

    /**
     * Also relative to the base URL path, like sendColorRenderingTime.
     */
    @ServiceGroupTag("defect-detection")
    @POST("v1/initiate/pdd/license-auth")
    @NotNull
    Flow<ApiResponse<RenderConfigResponse>> initPdd(@Body @NotNull PddInitRequest request);

    @ServiceGroupTag("jarvis")
    @POST("/v1/audit-logs/failed")
    @NotNull
    Flow<ApiResponse<BoxStatusResponse>> sendErrorLog(@Body @NotNull JarvisErrorLogReq request);

    /**
     * Shares its endpoint with sendJarvisStatus; only the request body type differs.
     */
    @ServiceGroupTag("jarvis")
    @POST("/v1/device/app/save/event")
    @NotNull
    Flow<ApiResponse<BoxStatusResponse>> sendBoxStatus(@Body @NotNull BoxSendStatusRequest request);

    /**
     * String constants matching the ServiceGroupTag values used above; no method here is tagged
     * with CDP.
     */
    @Keep
    final class ServiceGroupKey {
        @NotNull
        public static final ServiceGroupKey INSTANCE;
        @NotNull
        public static final String JARVIS = "jarvis";
        @NotNull
        public static final String PRODUCT_DISCOVERY = "product-discovery";
        @NotNull
        public static final String PART_PERFORMANCE = "part-performance";
        @NotNull
        public static final String CDP = "cdp";
        @NotNull
        public static final String DEFECT = "defect-detection";

        private ServiceGroupKey() {
        }

        static {
            // The constructor is private, so this is the only instance.
            INSTANCE = new ServiceGroupKey();
        }
    }
}
