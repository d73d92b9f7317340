/*
 * Routes each value a flow emits to one of three handlers chosen by kind, which each constructor
 * fixes together with the untyped owner, input, extra and two string keys. emit casts those fields
 * back to concrete types. The quote handler turns a finished Resource into a locked payload and a
 * quote request on the fragment, or shows an alert with a retry action. The two upload handlers
 * ignore loading and idle results, retry through the view model while it allows it, and otherwise
 * post errors or update each image's uploading state. The casts in emit only hold if every field
 * has the type its constructor stored for that kind.
 */
package app.binding2

import android.content.Context
import androidx.lifecycle.viewModelScope
import `in`.dortavel.diagno.R
import `in`.dortavel.diagno.core.partData.PartPerformance
import `in`.dortavel.diagno.core.request.PartPerformanceRequest
import `in`.dortavel.diagno.core.request.QuoteRequestData
import `in`.dortavel.diagno.core.security.SecureRequestWrapper
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.integration.DiagnoIntegrationFragment
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.network.CshNetHelper
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel
import `in`.dortavel.pdd.common.remote.model.Image
import `in`.dortavel.pdd.common.remote.model.Metadata
import `in`.dortavel.pdd.common.remote.model.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONObject
import results.ErrorResult
import results.IdleResult
import uploadmodel.ImageData2
import results.LoadingResult
import results.SuccessResult
import app.upload.imageUploadResultCoroutine
import progress.ImageUploadTask
import `in`.dortavel.diagno.core.utils.PreferenceUtils

class ResultCollector : FlowCollector<Any?> {
    // Selects the collector: 0 = quote request, 1 = full image upload, 2 = group upload.
    val kind: Int
    /**
     * Holds the fragment for kind 0 and the view model for kinds 1 and 2.
     */
    val owner: Any
    /**
     * Holds the device info JSON for kind 0, the Context for kind 2 and the ImageUploadTask for
     * kind 1.
     */
    val input: Any
    /**
     * Holds the tag for kind 0, which is compared with two strings to set locks. For kind 1 it is
     * the image key, and for kind 2 it is the key checked for retry and removed from the
     * auto-retry map.
     */
    val key: String
    /**
     * Holds the retry list for kind 0, the Metadata for kind 2 and the ImageData2 for kind 1.
     */
    val extra: Any
    /**
     * Holds the trace id sent with the quote request for kind 0. For kind 1 it is the retry and
     * auto-retry map key, and for kind 2 it is passed to uploadGroup.
     */
    val requestKey: String

    constructor(fragment: DiagnoIntegrationFragment, deviceInfo: JSONObject, tag: String, retryList: ArrayList<String>, traceId: String) {
        kind = 0
        owner = fragment
        input = deviceInfo
        key = tag
        extra = retryList
        requestKey = traceId
    }

    /**
     * The constructors are not declared in kind order: this one sets kind 2 and the next one sets
     * kind 1.
     */
    constructor(model: PreviewViewModel, key: String, context: Context, requestKey: String, metadata: Metadata) {
        kind = 2
        owner = model
        this.key = key
        input = context
        this.requestKey = requestKey
        extra = metadata
    }

    constructor(model: PreviewViewModel, key: String, requestKey: String, task: ImageUploadTask, imageData: ImageData2) {
        kind = 1
        owner = model
        this.key = key
        this.requestKey = requestKey
        input = task
        extra = imageData
    }

    /**
     * value must be a Resource for kind 0 and a NetworkResult otherwise. Any other type makes the
     * cast throw a ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource<*>
                val diagnoIntegrationFragment = owner as DiagnoIntegrationFragment
                // A loading status returns without hiding progress, so the progress indicator
                // stays until another status arrives.
                if (resource.status == Resource.Status.LOADING) {
                    return
                }
                val status = resource.status
                val errorStatus = Resource.Status.ERROR
                val tag = key
                if (status == errorStatus) {
                    diagnoIntegrationFragment.hideProgress()
                    val context = diagnoIntegrationFragment.context
                    // If the fragment has no context, progress is hidden but no dialog is shown.
                    if (context != null) {
                        @Suppress("UNCHECKED_CAST")
                        val retryList = extra as ArrayList<String>
                        // Uses the server's error message when online and the localized offline
                        // text otherwise.
                        val errorMessageAndCode = if (DiagnoIntegrationFragment.isOnline(context))
                            CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.errorResponse)
                        else
                            diagnoIntegrationFragment.getLocalizedResources()?.getString(R.string.error_message_internet_off)
                        // The retry action gets the same tag and retry list, so it can repeat this
                        // request. The other action is built from the fragment and the value 2.
                        AlertDialogHelper.showAlertDialog(context, diagnoIntegrationFragment.getLocalizedResources()?.getString(R.string.ds_error_occurred), errorMessageAndCode, diagnoIntegrationFragment.getLocalizedResources()?.getString(R.string.ds_retry), false, null, DataRetryAction(diagnoIntegrationFragment, tag, retryList, 1), FragmentStepFunction(diagnoIntegrationFragment, 2), false, null)
                    }
                } else {
                    // Every status other than LOADING and ERROR is handled as success.
                    diagnoIntegrationFragment.hideProgress()
                    // The payload always holds "di". The keys "dei", "bi", "sti" and "smi" are
                    // added only as shown below.
                    val payload = JSONObject()
                    payload.put("di", input as JSONObject)
                    val partPerformance = PartPerformance
                    payload.put("dei", partPerformance.getData())
                    val context = diagnoIntegrationFragment.context
                    if (context != null) {
                        // "bi" is added only when the call with the extra true argument returns
                        // non-null.
                        if (partPerformance.getBatteryData(context, true) != null) {
                            payload.put("bi", partPerformance.getBatteryData(context))
                        }
                        val soakData = partPerformance.getSoakData(context)
                        if (soakData != null) {
                            payload.put("sti", soakData)
                        }
                        val prinoLiaData = partPerformance.getPrinoLiaData(context)
                        if (prinoLiaData != null) {
                            payload.put("smi", prinoLiaData)
                        }
                        // These lock flags are written before the check on exchangeSetup, so they
                        // are set even when no request is sent.
                        if (tag == "demo_mdm") {
                            PreferenceUtils(context).setMDMLock(true)
                        }
                        if (tag == "boot_loader") {
                            PreferenceUtils(context).setRootDeviceLock(true)
                        }
                        val exchangeSetup = diagnoIntegrationFragment.exchangeSetup
                        // Without an exchangeSetup, no quote is requested.
                        if (exchangeSetup != null) {
                            CshLogger.d("Final PP Json", payload.toString())
                            val secureRequestWrapper = SecureRequestWrapper(context)
                            val payloadString = payload.toString()
                            // The payload is locked with the fragment's derFileName and the
                            // setup's sourceName. The returned key and data go into the request
                            // together with the trace id.
                            val lockPayload = secureRequestWrapper.lockPayload(payloadString, diagnoIntegrationFragment.derFileName, exchangeSetup.sourceName)
                            val traceId = requestKey
                            val partPerformanceRequest = PartPerformanceRequest(lockPayload.key, lockPayload.data, traceId)
                            // Falls back to a fixed pin when the setup has none, and to an empty
                            // pddId when the fragment has none.
                            val pinCode = exchangeSetup.pinCode ?: "122001"
                            val pddId = diagnoIntegrationFragment.pddId ?: ""
                            val currentExchangeSetup = diagnoIntegrationFragment.exchangeSetup
                            // exchangeSetup is read again here, and pquote defaults to true when
                            // it or its flag is null.
                            val pquote = currentExchangeSetup?.isPquote ?: true
                            diagnoIntegrationFragment.requestQuote(QuoteRequestData(null, null, pinCode, pddId, true, pquote, null, null, null, null, traceId, partPerformanceRequest), null)
                        }
                    }
                }
            }
            1 -> {
                val networkResult = value as NetworkResult<*>
                val imageUploadTask = input as ImageUploadTask
                val previewViewModel = owner as PreviewViewModel
                // Only terminal results act: ErrorResult and SuccessResult.
                if (networkResult !is LoadingResult<*> && networkResult !is IdleResult<*>) {
                    val imageKey = key
                    if (networkResult is ErrorResult<*>) {
                        // An ErrorResult must carry an exception; a null one throws here.
                        val exception = networkResult.exception!!
                        // If retry is allowed, the same task, image key and image data are
                        // uploaded again instead of reporting the error.
                        val callRetryOnFailure = previewViewModel.callRetryOnFailure(requestKey, exception)
                        if (callRetryOnFailure) {
                            previewViewModel.uploadFullImageToS3(imageUploadTask, imageKey, extra as ImageData2)
                        } else {
                            previewViewModel.onErrorUploadFullImage.postValue(exception)
                            previewViewModel.setUploadingFailedState(imageKey, exception.message.toString())
                        }
                    } else if (networkResult is SuccessResult<*>) {
                        val mapForAutoRetryApi = previewViewModel.mapForAutoRetryApi
                        // Success clears the auto-retry entry for this requestKey.
                        mapForAutoRetryApi?.remove(requestKey)
                        // Collects the fullUploadList entries whose key equals the task's metadata
                        // key. The result coroutine runs only when none match. For example, if the
                        // list holds an Image with the same key as the task, nothing is launched.
                        val matchingImages = ArrayList<Any?>()
                        for (element in previewViewModel.fullUploadList) {
                            if ((element as Image).key == imageUploadTask.imageData2.metadata.key) {
                                matchingImages.add(element)
                            }
                        }
                        if (matchingImages.isEmpty()) {
                            // Runs in viewModelScope, so the work goes on after emit returns and
                            // follows the view model's lifetime.
                            previewViewModel.viewModelScope.launch { imageUploadResultCoroutine(previewViewModel, imageUploadTask, networkResult, extra as ImageData2) }
                        }
                    }
                }
            }
            else -> {
                val networkResult = value as NetworkResult<*>
                val previewViewModel = owner as PreviewViewModel
                if (networkResult !is LoadingResult<*> && networkResult !is IdleResult<*>) {
                    val retryKey = key
                    if (networkResult is ErrorResult<*>) {
                        val exception = networkResult.exception!!
                        // Unlike kind 1, the retry check here uses key rather than requestKey, and
                        // a retry starts a whole new group upload.
                        if (previewViewModel.callRetryOnFailure(retryKey, exception)) {
                            previewViewModel.uploadGroup(input as Context, requestKey, extra as Metadata)
                        } else {
                            // For any code except 431, every index from 0 to size minus 1 is
                            // posted to previewImageError; with three images, that is 0, 1 and 2.
                            // Code 431 posts the exception once to onErrorWS instead.
                            if (exception.code != 431) {
                                val size = previewViewModel.fullUploadList.size
                                for (index in 0 until size) {
                                    previewViewModel.previewImageError.postValue(index)
                                }
                            } else {
                                previewViewModel.onErrorWS.postValue(exception)
                            }
                            // In both branches, mOnError gets the exception and every image in
                            // fullUploadList is marked failed with its message.
                            previewViewModel.mOnError.postValue(exception)
                            for (image in previewViewModel.fullUploadList) {
                                previewViewModel.setGroupUploadingFailedState((image as Image).key, exception.message.toString())
                            }
                        }
                    } else if (networkResult is SuccessResult<*>) {
                        // Success clears the auto-retry entry for retryKey and marks every image
                        // in fullUploadList as uploaded.
                        val mapForAutoRetryApi = previewViewModel.mapForAutoRetryApi
                        mapForAutoRetryApi?.remove(retryKey)
                        for (image in previewViewModel.fullUploadList) {
                            previewViewModel.setUploadedState((image as Image).key)
                        }
                    }
                }
            }
        }
    }
}
