/*
 * Handles the one final validation result for a thumbnail. On an error, it either re-runs
 * validation when the view model's retry policy allows it, or marks the image failed and posts the
 * exception. On success, it records the response and marks the image verified; once every
 * processed image has a stored response, it runs the view model's success step. A failed status
 * with retries left records the next retry count and stops.
 */
package app.upload

import android.content.Context
import android.util.Log
import `in`.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel
import `in`.dortavel.pdd.common.net.response.PDDConfig
import `in`.dortavel.pdd.common.remote.model.NetworkResult
import `in`.dortavel.pdd.common.remote.model.ValidateImageResponse
import kotlinx.coroutines.flow.FlowCollector
import results.ErrorResult
import results.IdleResult
import uploadmodel.ImageData2
import results.LoadingResult
import results.SuccessResult

/**
 * Holds everything needed to re-run validation or update the view model's state for one image; key
 * is the auto-retry key, and tempUniqueKeyForS3 keys the retry-count map.
 */
class ValidateThumbResultCollector(
    val this_c: PreviewViewModel,
    val imageName: String,
    val imageData1: ImageData2,
    val context: Context,
    val key: String,
    val success: SuccessResult<*>,
    val config: PDDConfig,
    val retryCount: Int,
    val aiObserverRetryTimes: Int,
    val tempUniqueKeyForS3: String
) : FlowCollector<NetworkResult<*>> {
    override suspend fun emit(value: NetworkResult<*>) {
        when {
            // Loading and idle values are ignored, and the upstream filter already drops them.
            value is LoadingResult<*> -> {
            }
            value is IdleResult<*> -> {
            }
            value is ErrorResult<*> -> {
                val failure = value as ErrorResult<*>
                // A failure without an exception throws here.
                val exception = failure.exception!!
                Log.d(this_c.tag, "validateThumbImage  Exception $imageName")

                // When a retry is allowed, validation starts again from the thumbnail and none of
                // the failure state below is set.
                if (this_c.callRetryOnFailure(key, exception)) {
                    this_c.validateThumbImage(imageData1, success, config, imageName, context)
                    return
                }
                this_c.onErrorWS.postValue(exception)
                val errorMessage = exception.message.toString()
                this_c.setVerificationFailedState(imageName, errorMessage, imageData2 = imageData1, context = null)
                this_c.mOnError.postValue(exception)
            }

            value is SuccessResult<*> -> {
                Log.d(this_c.tag, "validateThumbImage  Success $imageName")
                this_c.mapForAutoRetryApi?.remove(key) //Removed from Map to avoid auto retry

                val data = value as SuccessResult<*>
                val validDefect1 = data.data as ValidateImageResponse

                // Keeps the original bitmap size on the response, and the response's rect info is
                // copied onto the image data.
                validDefect1.orignalBitmapHeight = imageData1.bitmapHeight
                validDefect1.originalBitmapWidth = imageData1.bitmapWidth
                val validateImageResponse2 = validDefect1

                validDefect1.skipValidation

                imageData1.rectInfo = validDefect1.rectInfo
                // skipValidation true is treated as verified, but the ML fail event is still sent
                // with the response message and a true flag.
                if (validateImageResponse2.skipValidation == true) {
                    this_c.validateImageResponses?.put(imageName, validDefect1)
                    this_c.validateImageDataForAnalytics?.put(imageName, imageData1)
                    this_c.setVerifiedState(imageName)
                    var verifiedImageCount = 0
                    // Counts processed images that already have a stored response: 3 processed and
                    // 3 stored triggers doOnSuccess, while 2 stored does not.
                    for (uniqueKeyForS3 in this_c.processedImage.keys) {
                        if (this_c.validateImageResponses?.containsKey(uniqueKeyForS3) == true) {
                            verifiedImageCount++
                        }
                    }
                    if (verifiedImageCount == this_c.processedImage.size) {
                        this_c.doOnSuccess(context, config)
                    }
                    val errorMessage = validDefect1.message
                    this_c.loadMlFailEvent(context, imageData1, errorMessage, true)
                    return
                }

                // A false status marks the image failed. With retryCount 1 and
                // aiObserverRetryTimes 3, the map gets 2 and handling stops; at the limit, nothing
                // more happens.
                if (!validateImageResponse2.status) {
                    val errorMessage = validDefect1.message
                    val skipValidation = validDefect1.skipValidation  == true
                    this_c.setVerificationFailedState(imageName, errorMessage, skipValidation, imageData1, context)

                    if (retryCount < aiObserverRetryTimes) {
                        this_c.retryStateMap?.put(tempUniqueKeyForS3, retryCount + 1)
                        return
                    }
                } else {
                    this_c.validateImageResponses?.put(imageName, validDefect1)
                    this_c.validateImageDataForAnalytics?.put(imageName, imageData1)
                    this_c.setVerifiedState(imageName)
                    var verifiedImageCount = 0
                    for (uniqueKeyForS3 in this_c.processedImage.keys) {
                        if (this_c.validateImageResponses?.containsKey(uniqueKeyForS3) == true) {
                            verifiedImageCount++
                        }
                    }
                    if (verifiedImageCount == this_c.processedImage.size) {
                        this_c.doOnSuccess(context, config)
                    }
                    this_c.loadMlSuccessEvent(imageName)
                }
            }
        }
    }
}
