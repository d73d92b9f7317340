package cec.api;

import okhttp3.MultipartBody;

import kotlinx.coroutines.Deferred;

import in.dortavel.pdd.common.remote.model.S3ImageUploadResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImageUploadApi {
  /**
   * Each MultipartBody.Part in the list becomes one part of the multipart body.
   */
  @Multipart
  @POST("/v1/image/s3/upload")
  @NotNull
  Deferred<Response<S3ImageUploadResponse>> uploadImages(
      @Part @NotNull List<MultipartBody.Part> list
  );
}
