/*
 * Runs a two-stage image upload for a preview screen. Each image is written to a file, uploaded as
 * a thumbnail and checked by a remote validation call; the full images are then uploaded and sent
 * together as one group request. Per-image progress is kept in apiProgressStatus, one ProgressItem
 * per key, replaced through updateStatusForKey. previewState and the button LiveData are derived
 * from that list once every image reaches a final state. uploadImages must run before the upload,
 * retry and validation methods, because it sets the lateinit repository and string provider.
 * mapForAutoRetryApi holds a counter per request key, seeded before each request and used up by
 * callRetryOnFailure.
 */
package `in`.dortavel.pdd.common.fragment.viewmodel

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding2.ResultCollector
import app.collector.CompatHelper
import kotlinx.coroutines.Dispatchers
import `in`.dortavel.pdd.common.R
import `in`.dortavel.pdd.common.ScreenData
import `in`.dortavel.pdd.common.ScreenUtils
import `in`.dortavel.pdd.common.analytics.model.request.PDDSecondaryAnalytics
import `in`.dortavel.pdd.common.analytics.model.request.SecondaryEvent
import `in`.dortavel.pdd.common.net.response.MirrorConfig
import `in`.dortavel.pdd.common.net.response.PDDConfig
import `in`.dortavel.pdd.common.remote.model.GroupUploadRequest
import `in`.dortavel.pdd.common.remote.model.Image
import `in`.dortavel.pdd.common.remote.model.ImageData
import `in`.dortavel.pdd.common.remote.model.Metadata
import `in`.dortavel.pdd.common.remote.model.S3ImageUploadResponse
import `in`.dortavel.pdd.common.remote.model.ValidateImageRequest
import `in`.dortavel.pdd.common.remote.model.ValidateImageResponse
import `in`.dortavel.pdd.common.sealed.ProgressStatus
import `in`.solralio.api.kotlin.exception.APIException
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import progress.ImageUploadTask
import progress.ProgressItem
import app.telroza.ImageUploader
import app.ui.helpers.StringResolver
import uploadmodel.ImageData2
import results.ErrorResult
import results.IdleResult
import results.LoadingResult
import results.SuccessResult
import state.UploadedStatus
import state.ThumbnailUploadFailedStatus
import state.VerifiedStatus
import state.UploadFailedStatus
import state.GroupUploadFailedStatus
import state.VerifyingStatus
import state.IdleStatus
import state.GroupUploadingStatus
import state.VerificationFailedStatus
import state.UploadingStatus

class PreviewViewModel : BaseViewModel() {

    val onErrorWS = MutableLiveData<APIException?>()
    val onErrorUploadFullImage = MutableLiveData<APIException>()

    val progressList = MutableStateFlow(
        arrayOf<ProgressStatus>(
            IdleStatus(null, null),
            IdleStatus(null, null),
            IdleStatus(null, null)
        )
    )

    /**
     * Holds the thumbnail upload result per image key; callUploadThumbApi removes the key before
     * re-uploading, so no earlier result survives a new attempt.
     */
    val s3UploadResponse = mutableMapOf<String, SuccessResult<*>>() // Cache 1st
    /**
     * Filled only when validation succeeds and cleared before each new validation; doOnSuccess
     * iterates it to crop the full images.
     */
    val validateImageResponses = mutableMapOf<String, ValidateImageResponse>()  // Cache 2nd
    /**
     * Read by loadMlSuccessEvent, which looks up the image data by key after a successful
     * validation.
     */
    val validateImageDataForAnalytics = mutableMapOf<String, ImageData2>()
    /**
     * The images still to be thumbnail-uploaded; uploadThumbImages iterates it, so an image must
     * be registered here by compress first.
     */
    var processedImage: HashMap<String, ImageData2> = HashMap()
    /**
     * Holds the same entries as processedImage; doOnSuccess reads the image to crop from here.
     */
    var processedImagesTemp: HashMap<String, ImageData2> = HashMap()
    /**
     * Set only after the bitmap has been written to disk; callUploadThumbApi does nothing for a
     * key that has no file here yet.
     */
    val compressed = HashMap<String, File>()
    /**
     * decrementLoadingCount counts this down and ends loading once it reaches zero or below.
     */
    internal val atomic = AtomicInteger(0)
    internal lateinit var imageUploadRepo:  ImageUploader
    var metadata: Metadata? = null
    /**
     * These English labels show only until translateUploadStatus replaces them with resource
     * strings during uploadImages.
     */
    private var verifying = "Verifying"
    private var verified = "Verified"
    private var verificationFailed = "Verification Failed"
    private var uploading = "Uploading"
    private var uploaded = "Uploaded"
    private var uploadingFailed = "Uploading Failed"
    private var thumbnailUploadingFailed = "Uploading Failed"
    private var pleaseWait = "Please wait ..."

    var tag = "IMAGE_UPLOAD_STATE"

    /**
     * updateStatusForKey keeps at most one item per key: it removes the old item before appending
     * the new one, so an updated key moves to the end of the list.
     */
    val apiProgressStatus = MutableStateFlow(mutableListOf<ProgressItem>())       // Progress Status

    /**
     * Per image key, whether its thumbnail passed validation (verified) or failed it and needs
     * editing (verification failed), as the progress states say.
     */
    val previewState: StateFlow<Map<String, ImagePreviewState>> = apiProgressStatus
        .map { list ->
            list.associate {
                // Example: a VerifiedStatus item maps to (true, false), VerificationFailedStatus
                // to (false, true), and any other state, such as Uploading, to (false, false).
                it.key to ImagePreviewState(it.state is VerifiedStatus, it.state is VerificationFailedStatus)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())
    /**
     * The images sent in the group request; uploadVerifiedImages and clearUploadCache remove
     * entries by key before the image is uploaded again.
     */
    var fullUploadList = mutableListOf<Image>()
    /**
     * If a task exists for a key, callUploadThumbApi treats that thumbnail as already handled;
     * retryUpload takes its second-stage tasks from here.
     */
    internal var validateList = mutableListOf<ImageUploadTask>()

    lateinit var mResourceProvider: StringResolver
    var side = ""
    val previewImageError = MutableLiveData<Int>()
    val mPreviewImageError: LiveData<Int> = previewImageError
    internal var retryImageList: ArrayList<String> = arrayListOf()
    /**
     * Retry count per metadata key, set to 0 the first time validateThumbImage sees that key and
     * sent as the request's retryCount.
     */
    internal var retryStateMap: HashMap<String, Int> = HashMap()

    /**
     * Insertion order is kept, so retryGroupUpload uses the metadata of the last entry added.
     */
    internal val filePathMap = LinkedHashMap<String, ImageData>()
    internal var storeDetails = ""
    private var pddTxnId: String? = null

    val enableRetryButton = MutableLiveData<Boolean>()
    val enableContinueButton = MutableLiveData<Boolean>()
    val uploadTypeThumb = "Thumb"
    private val uploadTypeFinal = "Final"
    var isMirrorTest = false
    var isBleMode = false
    /**
     * The number of images that must reach a final state before the completion checks update the
     * buttons.
     */
    var totalImageToUpload = 0
    internal var width = 0
    internal var height = 0


    // Changes for Auto Retry
    private val noOfApiInternalRetry = 1
    /**
     * Maps a request key to the internal retries already used. Each caller seeds it with 0 only
     * when the key is absent, so repeated calls with the same key keep their count.
     */
    var mapForAutoRetryApi: HashMap<String, Int>? = HashMap()
    /**
     * Entry point. It must run first, because it assigns mResourceProvider and imageUploadRepo
     * before any upload reads them.
     */
    internal fun uploadImages(
        mResourceProvider: StringResolver,
        mirrorConfig: PDDConfig,
        context: Context,
        totalImageToUpload: Int
    ) {

        this.mResourceProvider = mResourceProvider

        // A new uploader is built on each call, using the value isMirrorTest holds at that moment.
        imageUploadRepo = ImageUploader(isMirrorTest)

        this.totalImageToUpload = totalImageToUpload

        // Must follow the assignment above, because the translation reads mResourceProvider.
        translateUploadStatus()

        Log.d(tag, "Upload Started")

        uploadThumbImages(mirrorConfig, context)
    }

    private var mirrorConfigForRetry: PDDConfig? = null

    /**
     * When key names a processed image, only that image is uploaded; a null key, or a key not in
     * processedImage, uploads all of them.
     */
    internal fun uploadThumbImages(mirrorConfig: PDDConfig, context: Context, key: String? = null) {

        // Kept so that compress can start a thumbnail upload whose file was not ready when this
        // ran.
        mirrorConfigForRetry = mirrorConfig

        if (key != null && processedImage.containsKey(key)) {

            processedImage[key]?.let {

                callUploadThumbApi(key, it, mirrorConfig, context)
            }

        } else {
            processedImage.forEach { pair ->

                callUploadThumbApi(pair.key, pair.value, mirrorConfig, context)
            }
        }
    }

    /**
     * Suspends until the group upload flow finishes; the result handling happens in
     * ResultCollector, which receives the retry key, the transaction id and the metadata.
     */
    suspend fun uploadGroup(context: Context, pddTxnId: String, metadata: Metadata) {
        this.pddTxnId = pddTxnId
        this.metadata = metadata
        val groupUploadRequest = GroupUploadRequest(
            images = fullUploadList,
            pddId = pddTxnId,
            side = side,
            extraInfoX = metadata,
            extraInfo = hashMapOf()
        )
        // Every image in the request is marked as group uploading before the request is sent.
        fullUploadList.forEach {
            setGroupUploadingState(it.key)
        }

        //Changes for Auto Retry
        val key: String = getUniqueKeyForDefectCheck(groupUploadRequest)
        if ((mapForAutoRetryApi?.containsKey(key) == false)) {
            mapForAutoRetryApi?.put(key, 0)
        }
        val nameValue = imageUploadRepo.uploadAllImagesWithDefectCheck(groupUploadRequest, storeDetails, context)
        nameValue.collect(ResultCollector(this, key, context, pddTxnId, metadata))
    }

    /**
     * Example: with tasks A, B and C and failed items for B and C, it re-uploads B and C in
     * validateList order.
     */
    fun retryUpload(failedList: List<ProgressItem>) {
        val secondStageList = validateList.filter { item ->
            failedList.map {
                it.key
            }.contains(item.key)
        }
        uploadVerifiedImages(secondStageList.toMutableList())
    }

    fun retryGroupUpload(context: Context, pddTxnId: String) {
        var metadata: Metadata? = null
        // Only the metadata of the last entry survives this loop. If the map is empty, or that
        // entry has no metadata, no group upload is launched.
        filePathMap.keys.forEach {
            metadata = filePathMap[it]?.metadata
        }
        metadata?.let { metaData ->
            viewModelScope.launch {
                uploadGroup(context, pddTxnId, metaData)
            }
        }
    }
    /**
     * Example: images with ids 11 and 12 give "11_12_"; an empty image list gives "".
     */
    private fun getUniqueKeyForDefectCheck(request: GroupUploadRequest): String {
        val sb = StringBuilder()
        request.images.forEach {
            sb.append(it.pddOrderImageId).append("_")
        }
        return sb.toString()
    }

    private fun getUniqueKeyForMlValidate(extraInfo: ValidateImageRequest): String {
        // Example: image key k, side Front and url u give "k_Front_u".
        return extraInfo.imageKey.plus("_").plus(extraInfo.side).plus("_").plus(extraInfo.imageUrl)
    }

    /**
     * Example: type Thumb, key A and file img1.jpg give "Thumb_A_img1_". Because the type comes
     * first, the thumbnail and final uploads of one file keep separate counters.
     */
    fun getUniqueKeyForS3Upload(file: File, key: String, type: String): String {
        return type + "_" + key + "_" + file.nameWithoutExtension + "_"
    }

    /**
     * Returns true only for a 5xx code or a socket timeout on a key that was seeded. With one
     * internal retry allowed, a seeded key at 0 returns true and moves to 1; the next failure
     * finds 1, removes the key and returns false; any later failure finds no key and returns
     * false. Any other error returns false and leaves the counter unchanged.
     */
    fun callRetryOnFailure(key: String, e: APIException): Boolean {
        if (e.code in 500..599 || e.kind == APIException.Kind.SOCKET_TIMEOUT) {
            if (mapForAutoRetryApi?.containsKey(key) == true) {
                val counter = mapForAutoRetryApi?.get(key) ?: 0
                if (counter < noOfApiInternalRetry) {
                    mapForAutoRetryApi?.put(key, counter + 1)
                    return true
                } else if (counter == noOfApiInternalRetry) {
                    // remove entry in map for this key
                    mapForAutoRetryApi?.remove(key)
                }
            }
        }
        return false
    }

    /**
     * Seeds the counter for the Final key, then collects the upload flow into a ResultCollector
     * that is given this model, both keys, the task and the image data.
     */
    suspend fun uploadFullImageToS3(
        imageSet: ImageUploadTask,
        key: String,
        value: ImageData2
    ) {
        // Changes for Auto Retry
        val uniqueKeyForS3Upload =
            getUniqueKeyForS3Upload(imageSet.imageData2.file, key, uploadTypeFinal)
        if ((mapForAutoRetryApi?.containsKey(uniqueKeyForS3Upload) == false)) {
            mapForAutoRetryApi?.put(uniqueKeyForS3Upload, 0)
        }

        val value1 =
            imageUploadRepo.uploadImage(imageSet.context, imageSet.imageData2.file)
        value1.collect(
            ResultCollector(
                this,
                key,
                uniqueKeyForS3Upload,
                imageSet,
                value
            )
        )
    }

    /**
     * Overwrites the image file in place with the crop from the validation response's screen data
     * and returns the same ImageData2. It throws if the file cannot be decoded.
     */
    fun cropBitmapForFullImage(
        imageData2: ImageData2,
        validateImageResponse: ValidateImageResponse,
        mirrorConfig: MirrorConfig
    ):ImageData2 {
        val originalFile = imageData2.file
        val finalFile = imageData2.file
        var bmp = BitmapFactory.decodeFile(originalFile.absolutePath)
        val screenData: ScreenData = validateImageResponse.screenData
        val rect: Rect = ScreenUtils.computeCropRect(
            screenData,
            bmp!!,
            false,
            mirrorConfig.imageCropPadding,
            true
        )
        try {
            // If the crop rectangle does not fit the bitmap, the uncropped bitmap is written back
            // to the file instead.
            bmp = Bitmap.createBitmap(bmp, rect.left, rect.top, rect.width(), rect.height())
        } catch (e: Exception) {
            // keep the uncropped bitmap when the rect does not fit
        }
        // The bitmap is already decoded in memory, so the file can be deleted before it is
        // rewritten.
        finalFile.delete()
        bmp!!.saveBitmap(finalFile)
        validateImageResponse.imageDefectId
        return imageData2
    }

    /**
     * Always encodes as JPEG, whatever the file's extension, and creates any missing parent
     * folders. The stream is closed in finally even when compress throws.
     */
    private fun Bitmap.saveBitmap(file: File, quality: Int = 100) {
        file.parentFile?.mkdirs()
        val stream = FileOutputStream(file.absolutePath)
        try {
            compress(Bitmap.CompressFormat.JPEG, quality, stream)
        } finally {
            stream.flush()
            stream.close()
        }
    }


    private fun getEventKey(side: String, imageId: String, actionName: String): String {
        // The side is compared without regard to case. Example: Front, g1 and mlValidation_passed
        // give "front_g1_mlvalidation_passed"; side Back gives "g1_mlvalidation_passed".
        return if (side.equals("Front", true)) {
            "${side}_${imageId}_$actionName".lowercase()
        } else {
            "${imageId}_${actionName}".lowercase()
        }
    }

    private fun loadMlSubmitEvent(context: Context?, imageData2: ImageData2) {
        // Without a context, no event is recorded.
        context ?: return
        val side = imageData2.side ?: ""
        val imageId = imageData2.groupKey

        val eventKey = getEventKey(side, imageId, "mlValidation_submitted")
        val map: MutableMap<String, Any?> = mutableMapOf()
        map["s3_url"] = imageData2.s3Url
        PDDSecondaryAnalytics.INSTANCE.addEvent(SecondaryEvent(eventKey, System.currentTimeMillis(), map))
    }

    fun loadMlSuccessEvent(key: String) {
        // If no data is stored for the key, the event is still sent, with null values and the
        // event key "_mlvalidation_passed".
        val imageData2 = validateImageDataForAnalytics[key]
        val side = imageData2?.side ?: ""
        val imageId = imageData2?.groupKey ?: ""
        val eventKey = getEventKey(side, imageId, "mlValidation_passed")
        val map: MutableMap<String, Any?> = mutableMapOf()
        map["s3_url"] = imageData2?.s3Url
        map["image_resolution_width"] = imageData2?.width
        map["image_resolution_height"] = imageData2?.height
        map["rect_info"] = imageData2?.rectInfo
        PDDSecondaryAnalytics.INSTANCE.addEvent(SecondaryEvent(eventKey, System.currentTimeMillis(), map))
    }

    fun loadMlFailEvent(
        context: Context?,
        imageData2: ImageData2,
        reason: String,
        retryBypass: Boolean = false
    ) {
        context ?: return
        val side = imageData2.side ?: ""
        val imageId = imageData2.groupKey

        val eventKey = getEventKey(side, imageId, "mlValidation_failed")
        val map: MutableMap<String, Any?> = mutableMapOf()
        map["s3_url"] = imageData2.s3Url
        map["image_resolution_width"] = imageData2.width
        map["image_resolution_height"] = imageData2.height
        map["fail_reason"] = reason
        // retry_bypass is put in the map only when it is true.
        if (retryBypass) {
            map["retry_bypass"] = retryBypass
        }
        PDDSecondaryAnalytics.INSTANCE.addEvent(SecondaryEvent(eventKey, System.currentTimeMillis(), map))
    }

    fun doOnSuccess(context: Context, mirrorConfig: PDDConfig) {
        Log.d(tag, "doOnSuccess")
        validateImageResponses.forEach { (key, validateImageResponse) ->
            val value = processedImagesTemp[key]
            // Only keys that have no task in validateList yet get their full image cropped.
            val isEmpty = validateList.filter { it.key == key }.isEmpty()
            Log.d(tag, "doOnSuccess $key is $isEmpty")
            if (isEmpty) {
                viewModelScope.launch {
                    val pddConfig = mirrorConfig.pddConfig
                    // Nothing is cropped when the temporary image or the pddConfig is missing.
                    if (value != null && pddConfig != null) {
                        cropBitmapForFullImage(value, validateImageResponse, pddConfig)
                    }
                }
            }
        }
    }

    /**
     * Starts a thumbnail upload and validation only when the key has no task, no progress item, or
     * a failed verification; in every other case the call does nothing.
     */
    private fun callUploadThumbApi(
        key: String,
        imageData2: ImageData2,
        mirrorConfig: PDDConfig,
        context: Context
    ) {
        Log.d(tag, "callUploadThumbApi $key")
        s3UploadResponse.remove(key)
        val thumb = validateList.find { it.key == key }

        val progress = apiProgressStatus.value.find { it.key == key }

        // Validate / Upload not started, or verification failed
        if (thumb == null || progress == null || progress.state is VerificationFailedStatus) {
            // This Uploading state is what compress checks to see whether an upload found no file
            // and should be started again.
            setUploadingStateVerifyingMsg(key)
            val file = compressed[key]
            // If the file is not written yet, the key stays in the Uploading state and compress
            // starts the upload once it writes the file.
            file?.let {
                viewModelScope.launch {
                    val uniqueKeyForS3Upload = getUniqueKeyForS3Upload(file, key, uploadTypeThumb)
                    if ((mapForAutoRetryApi?.containsKey(uniqueKeyForS3Upload) == false)) {
                        mapForAutoRetryApi?.put(uniqueKeyForS3Upload, 0)
                    }
                    imageUploadRepo.uploadImage(context, file).collect { result ->
                        if (result is SuccessResult<*>) {
                            s3UploadResponse[key] = result
                            validateThumbImage(imageData2, result, mirrorConfig, key, context)
                        } else if (result is ErrorResult<*>) {
                            // When the error has no message, the text sent is "null", because
                            // toString on a null value gives that.
                            setVerificationFailedState(key, result.error?.message.toString(), imageData2 = imageData2, context = context)
                        }
                    }
                }
            }
        }
    }

    /**
     * The buttons are updated only when every image has left the verification stage and at least
     * one of them failed. Example with 3 images: 2 verified and 1 failed gives 3 finished and 1
     * failed, so the buttons update; with all 3 verified, nothing happens here.
     */
    private fun checkAllImagesVerificationComplete() {
        val filter = apiProgressStatus.value.filter {
            it.state is VerificationFailedStatus || it.state is ThumbnailUploadFailedStatus || it.state is VerifiedStatus
        }
        val contains = apiProgressStatus.value.filter { it.state is VerificationFailedStatus || it.state is ThumbnailUploadFailedStatus }

        Log.d(tag, "checkAllImagesVerificationComplete ${filter.joinToString("|")} ::: retry ${contains.isNotEmpty()}")

        if (filter.size == totalImageToUpload && contains.isNotEmpty()) {
            updateBtnStates()
        }
    }

    /**
     * The buttons are updated once the count of uploaded, upload-failed and group-failed items
     * equals totalImageToUpload.
     */
    private fun checkAllImagesUploadingComplete() {
        val filter = apiProgressStatus.value
            .filter { it.state is UploadedStatus || it.state is UploadFailedStatus || it.state is GroupUploadFailedStatus }

        if (filter.size == totalImageToUpload) {
            updateBtnStates()
        }
    }

    /**
     * Dropping these keys from validateList lets callUploadThumbApi treat them as not started and
     * upload them again.
     */
    fun clearUploadCache(retryImageList: ArrayList<String>) {
        fullUploadList = fullUploadList.filterNot { retryImageList.contains(it.key) }.toMutableList()
        validateList = validateList.filterNot { retryImageList.contains(it.key) }.toMutableList()
    }

    /**
     * Removes the old item from the list currently held and emits a new list with the item
     * appended. The new list differs from the held one, so collectors receive the update.
     */
    private fun updateStatusForKey(key: String, state: ProgressStatus, showRetry: Boolean = false, isPoorQuality: Boolean = false) {
        val find = apiProgressStatus.value.find { it.key == key }

        find?.let {
            apiProgressStatus.value.remove(it)
        }

        val mutable = apiProgressStatus.value.toMutableList()
        mutable.add(ProgressItem(key, state, showRetry, isPoorQuality))

        apiProgressStatus.tryEmit(value = mutable)
    }

    fun setThumbnailUploadingFailedState(key: String, errorMsg: String) {
        updateStatusForKey(key, ThumbnailUploadFailedStatus(thumbnailUploadingFailed, errorMsg))
    }

    fun setGroupUploadingFailedState(key: String, errorMsg: String) {
        updateStatusForKey(key, GroupUploadFailedStatus(uploadingFailed, errorMsg))
    }

    private fun setGroupUploadingState(key: String) {
        updateStatusForKey(key, GroupUploadingStatus(uploading))
    }

    fun setUploadingFailedState(key: String, errorMsg: String) {
        updateStatusForKey(key, UploadFailedStatus(uploadingFailed, errorMsg))
        checkAllImagesUploadingComplete()
    }

    private fun setUploadingState(key: String) {
        updateStatusForKey(key, UploadingStatus(uploading))
    }

    private fun setUploadingStateVerifyingMsg(key: String) {
        // Sets the same state as setUploadingState; it is kept separate for the thumbnail path in
        // callUploadThumbApi.
        updateStatusForKey(key, UploadingStatus(uploading))
    }

    fun setUploadedState(key: String) {
        // Only this state is stored with showRetry set to true.
        updateStatusForKey(key, UploadedStatus(uploaded), showRetry = true)
        checkAllImagesUploadingComplete()
    }

    private fun setVerifyingState(key: String) {
        updateStatusForKey(key, VerifyingStatus(verifying))
    }

    fun setVerifiedState(key: String) {
        updateStatusForKey(key, VerifiedStatus(verified))
        checkAllImagesVerificationComplete()
    }

    /**
     * A null context skips the failure analytics event, but the state is still updated and the
     * completion check still runs.
     */
    fun setVerificationFailedState(key: String, errorMsg: String, isPoorQuality: Boolean = false, imageData2: ImageData2, context: Context?) {
        Log.d(tag, "setVerificationFailedState $key")
        updateStatusForKey(key, VerificationFailedStatus(verificationFailed, errorMsg), showRetry  = false, isPoorQuality = isPoorQuality)
        loadMlFailEvent(context, imageData2, errorMsg)
        checkAllImagesVerificationComplete()
    }

    private fun translateUploadStatus() {
        verifying = mResourceProvider.getString2(R.string.img_uploading_verifying_image)
        verified = mResourceProvider.getString2(R.string.img_uploading_verified)
        verificationFailed =
            mResourceProvider.getString2(R.string.img_uploading_verification_failed)
        uploading = mResourceProvider.getString2(R.string.img_uploading)
        uploaded = mResourceProvider.getString2(R.string.img_uploaded)
        uploadingFailed = mResourceProvider.getString2(R.string.img_uploading_failed)
        // Uses the same resource as uploadingFailed.
        thumbnailUploadingFailed = mResourceProvider.getString2(R.string.img_uploading_failed)
        pleaseWait = mResourceProvider.getString2(R.string.please_wait)
    }

    private fun updateBtnStates() {
        Log.d(tag, "updateBtnStates")
        // Every item's completed flag must be set to enable Continue; otherwise Retry is enabled.
        // An empty list counts as all complete.
        val failed = (apiProgressStatus.value).filter { it.completed }
        if (failed.size == apiProgressStatus.value.size) {
            enableContinueButton.postValue(true)
            enableRetryButton.postValue(false)
        } else {
            enableContinueButton.postValue(false)
            enableRetryButton.postValue(true)
        }
    }

    fun isImageUploadedSuccessfuly(statuss: Array<ProgressStatus>?): Boolean {
        statuss?.let {
            val state = statuss[2]
        }
        return false
    }

    fun compress(
        context: Context,
        key: String,
        imageData: ImageData,
        imageFile: File,
        bitmap: Bitmap?,
        mirrorConfig: MirrorConfig
    ) {

        // Throws if imageData.metadata is null. The image is registered in processedImage at once,
        // but compressed[key] is set only after the bitmap is written in the background. If
        // callUploadThumbApi found no file for the key before then, the thumbnail upload starts
        // once the file is set.
        val imageData2 =
            ImageData2(imageFile, imageData.metadata!!, imageData.groupKey, imageData.side)
        processedImage[key] = imageData2
        processedImagesTemp[key] = imageData2

        viewModelScope.launch {
            // The file is written on the IO dispatcher and only then recorded in compressed.
            withContext(Dispatchers.IO) { bitmap?.saveBitmap(imageFile) }
            // put returns null only the first time a file is recorded for the key, so compressing
            // the same key again never starts a second upload.
            val missed = compressed.put(key, imageFile) == null &&
                apiProgressStatus.value.find { it.key == key }?.state is UploadingStatus
            // If uploadThumbImages has not run yet, no config is stored and nothing starts here;
            // that later call will find the file.
            mirrorConfigForRetry?.let { if (missed) callUploadThumbApi(key, imageData2, it, context.applicationContext) }
        }
    }

    fun decrementLoadingCount() {
        Log.d(tag, "decrementLoadingCount ${atomic.get()}")
        // Using <= 0 keeps loading switched off even after extra decrements; in BLE mode Retry
        // stays as it was.
        if (atomic.decrementAndGet() <= 0) {
            mIsLoading.postValue(false)
            enableContinueButton.postValue(true)
            if (!isBleMode) {
                enableRetryButton.postValue(true)
            }
        }
    }

    /**
     * Builds the validation request from the thumbnail URL and the image metadata, marks the key
     * as Verifying, records the image size, then awaits one validation result. The cast throws if
     * the upload result is not an S3ImageUploadResponse. If the metadata has no key, nothing is
     * sent and the state does not change.
     */
    fun validateThumbImage(
        imageData2: ImageData2,
        s3UploadResponse: SuccessResult<*>,
        mirrorConfig: PDDConfig,
        key: String,
        context: Context
    ) {
        Log.d(tag, "validateThumbImage $key")
        val extraInfo = hashMapOf<String, Any>()
        val imageFile = (s3UploadResponse.data as S3ImageUploadResponse).url
        val request = ValidateImageRequest(
            imageKey = imageData2.metadata.key,
            imageUrl = imageFile,
            pddId = mirrorConfig.pddTxnId.toString(),
            side = side,
            extraInfoX = imageData2.metadata,
            extraInfo = extraInfo
        )
        request.extraInfoX?.side = side
        request.extraInfoX?.source = mirrorConfig.accountKey
        // Falls back to "Unknown" if the app label cannot be read.
        request.extraInfoX?.appName = try {
            context.applicationInfo.loadLabel(context.packageManager).toString()
        } catch (e: Exception) {
            "Unknown"
        }
        request.extraInfoX?.appVersionCode = try {
            // API 33 and above use the flags overload; API 28 and above read longVersionCode, and
            // older versions widen versionCode.
            val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager.getPackageInfo(context.packageName, CompatHelper.createPackageInfoFlags())
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0)
            }
            if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        request.extraInfoX?.appVersionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        request.extraInfoX?.sdk_version = "1.5.7"

        val orientation = request.extraInfoX?.key

        orientation?.let { orientationKey ->

            if (retryStateMap[orientationKey] == null) {
                retryStateMap[orientationKey] = 0
            }

            val retryCount = retryStateMap[orientationKey] ?: 0

            var maxRetryViaConfig = 0

            // The config entry whose key equals the image side wins, and the value stays 0 if
            // there is none. Example: {"Front": 3} with side Front gives 3.
            mirrorConfig.pddConfig?.mlValidationMaxCount?.let {
                for (data in it) {
                    if (imageData2.side == data.key) {
                        maxRetryViaConfig = data.value
                    }
                }
            }

            request.retryCount = retryCount
            request.maxRetryCount = maxRetryViaConfig

            // Removed so doOnSuccess cannot crop with a previous response while this image is
            // validated again.
            validateImageResponses.remove(key)

            setVerifyingState(key)

            // Changes for Auto Retry
            val getUniqueKeyForMlValidate = getUniqueKeyForMlValidate(request)
            if ((mapForAutoRetryApi?.containsKey(getUniqueKeyForMlValidate) == false)) {
                mapForAutoRetryApi?.put(getUniqueKeyForMlValidate, 0)
            }
            val options = BitmapFactory.Options()
            // Only the bounds are decoded, not the pixels; if decoding fails, BitmapFactory
            // reports -1 for the width and height.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imageData2.file.absolutePath, options)
            imageData2.height = options.outHeight
            imageData2.width = options.outWidth
            imageData2.s3Url = (s3UploadResponse.data as S3ImageUploadResponse).url
            loadMlSubmitEvent(context, imageData2)

            viewModelScope.launch {
                // Only the first result is awaited, so the collector ends with it.
                imageUploadRepo.validateImage(request, context).filter { it !is IdleResult<*> && it !is LoadingResult<*> }.take(1).collect { result ->
                    if (result is SuccessResult<*>) {
                        // The response and image data are stored before the Verified state is set,
                        // so loadMlSuccessEvent and doOnSuccess can find them.
                        validateImageResponses[key] = result.data as ValidateImageResponse
                        validateImageDataForAnalytics[key] = imageData2
                        setVerifiedState(key)
                        loadMlSuccessEvent(key)
                    } else if (result is ErrorResult<*>) {
                        // The context passed is null, so this path records no failure analytics
                        // event.
                        setVerificationFailedState(key, result.error?.message.toString(), imageData2 = imageData2, context = null)
                    }
                }
            }
        }
    }

    fun uploadVerifiedImages(list: List<ImageUploadTask>) {
        Log.d(tag, "uploadVerifiedImages")
        list.forEach {

            // Removes any entry for the key from the group list before the key is uploaded again.
            if (!fullUploadList.isEmpty()) {
                fullUploadList.removeAll { image ->
                    image.key == it.key
                }
            }
            Log.d(tag, "Starting Uploading Key ${it.key}")
            setUploadingState(it.key)
            // Each image is uploaded in its own coroutine, so the full uploads run concurrently.
            viewModelScope.launch {
                uploadFullImageToS3(it, it.key, it.imageData2)
            }
        }
    }

}

/** What the preview's navigation needs to know of one image. */
data class ImagePreviewState(val isValidated: Boolean, val isNeedEditing: Boolean)
