package app.upload

import android.content.Context
import android.util.Log
import `in`.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel
import `in`.dortavel.pdd.common.net.response.PDDConfig
import kotlinx.coroutines.flow.FlowCollector
import results.ErrorResult
import results.SuccessResult
import uploadmodel.ImageData2

/**
 * Handles the S3 upload results of one thumbnail. A success is cached under the image name and
 * sends the thumbnail on to validation; an error that may be retried (5xx or a timeout, counted
 * under [key]) uploads the compressed thumbnail again, any other error fails the image. Loading and idle values are
 * ignored.
 */
class ThumbUploadResultCollector(
    val this_c: PreviewViewModel,
    val imageName: String,
    val key: String,
    val config: PDDConfig,
    val context: Context,
    val imageData: ImageData2
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SuccessResult<*>) {
            Log.d(this_c.tag, "thumbUpload Success $imageName")
            this_c.mapForAutoRetryApi?.remove(key)
            this_c.s3UploadResponse[imageName] = value
            this_c.validateThumbImage(imageData, value, config, imageName, context)
        } else if (value is ErrorResult<*>) {
            val exception = value.error ?: return
            Log.d(this_c.tag, "thumbUpload Exception $imageName")
            if (this_c.callRetryOnFailure(key, exception)) {
                val thumbFile = this_c.compressed[imageName] ?: imageData.file
                thumbUploadCoroutine(this_c, imageData, thumbFile, imageName, context, config)
                return
            }
            this_c.onErrorWS.postValue(exception)
            this_c.setVerificationFailedState(imageName, exception.message.toString(), imageData2 = imageData, context = context)
        }
    }
}
