/*
 * Runs image validation for a thumbnail through one of two auth services and waits for the first
 * final result. The callback writes results into a state flow that starts idle, and the collector
 * then handles success, failure or retry.
 */
package app.upload

import android.content.Context
import remote.api.PddApi
import callback.ServiceCallback
import `in`.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel
import `in`.dortavel.pdd.common.net.response.PDDConfig
import `in`.dortavel.pdd.common.remote.model.NetworkResult
import `in`.dortavel.pdd.common.remote.model.ValidateImageRequest
import `in`.solralio.api.kotlin.service.AuthServiceBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import results.LoadingResult
import remoteservice.RemoteAiService
import service.AiService
import results.IdleResult
import uploadmodel.ImageData2
import results.SuccessResult

internal suspend  fun validateThumbImageCoroutine(
    this_c: PreviewViewModel,
    image1: ValidateImageRequest,
    context: Context,
    imageName: String,
    imageData: ImageData2,
    uniqueKeyForS3: String,
    success: SuccessResult<*>,
    config: PDDConfig,
    retryCount: Int,
    aiObserverRetryTimes: Int,
    tempUniqueKeyForS3: String
){
    val request = image1
    val ai_repository = this_c.imageUploadRepo
    val storeDetails = this_c.storeDetails

    // Starts idle so the filter below skips the initial value.
    val stateFlow = MutableStateFlow<NetworkResult<*>>(IdleResult(null))

    val authServiceBase: AuthServiceBase
    // frontCamera chooses the service: false runs AiService, and true runs RemoteAiService built
    // with PddApi; a null repository throws here.
    if (!ai_repository!!.frontCamera) {
        val ai_service = AiService(context)
        authServiceBase = ai_service
    } else {
        val remote_ai_service = RemoteAiService(PddApi::class.java, context)
        authServiceBase = remote_ai_service
    }

    // The state flow is handed to the callback, which is how results reach the collector below;
    // collection suspends until a value that is neither idle nor loading arrives.
    val callback = ServiceCallback(stateFlow,ai_repository,request,storeDetails,context,2)
    authServiceBase.execute(callback)

    // Collect the first result; the callback's onComplete puts a loading value in before it.
    stateFlow.filter { it !is IdleResult<*> && it !is LoadingResult<*> }.take(1).collect(ValidateThumbResultCollector(this_c,imageName,imageData,context,uniqueKeyForS3,success,config,retryCount,aiObserverRetryTimes,tempUniqueKeyForS3))
}
