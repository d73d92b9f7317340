/*
 * Retrofit service for validating images, checking defect status and groups, retrying, and
 * uploading images. Each method returns a coroutine Deferred wrapping a Retrofit Response. Callers
 * await it and check the status code and body themselves, since a Response holds HTTP error codes
 * rather than throwing. Paths start with a slash, so they resolve against the host of the base URL
 * and drop any path the base URL has.
 */
package remote.api;

import kotlinx.coroutines.Deferred;

import in.dortavel.pdd.common.remote.model.GroupUploadRequest;
import in.dortavel.pdd.common.remote.model.GroupUploadResponse;
import in.dortavel.pdd.common.remote.model.PDDConfigV2;
import in.dortavel.pdd.common.remote.model.PddEndResponse;
import in.dortavel.pdd.common.remote.model.RetryPddRequest;
import in.dortavel.pdd.common.remote.model.S3ImageUploadResponse;
import in.dortavel.pdd.common.remote.model.ValidateImageRequest;
import in.dortavel.pdd.common.remote.model.ValidateImageResponse;

import java.util.List;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PddApi {

    /**
     * The request object is turned into the body by the configured converter.
     */
    @POST("/v1/thumbnail/validate-image")
    @NotNull
    Deferred<Response<ValidateImageResponse>> validateImage(@Body @NotNull ValidateImageRequest request);

    /**
     * pddId is URL-encoded and put into the path segment.
     */
    @GET("/v1/defect-status/{pdd_id}")
    @NotNull
    Deferred<Response<PddEndResponse>> getDefectStatus(@Path("pdd_id") @NotNull String pddId);

    @POST("/v1/pdd/side/group/defect/check")
    @NotNull
    Deferred<Response<GroupUploadResponse>> checkGroupDefect(@Body @NotNull GroupUploadRequest request);

    @POST("/v1/initiate/pdd/retry")
    @NotNull
    Deferred<Response<PDDConfigV2>> initiateRetry(@Body @NotNull RetryPddRequest request);

    /**
     * Each MultipartBody.Part in the list is added as-is, so every part must carry its own name
     * and headers.
     */
    @Multipart
    @POST("/v1/s3/image-upload")
    @NotNull
    Deferred<Response<S3ImageUploadResponse>> uploadS3Images(@Part @NotNull List<MultipartBody.Part> parts);
}
