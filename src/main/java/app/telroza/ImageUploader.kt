/*
 * Sends captured images and their metadata to the server and reports each outcome through a
 * MutableStateFlow that starts as IdleResult. Each public call builds its own flow and picks the
 * service by frontCamera: the AiService alias when false, RemoteAiService over PddApi when true.
 * It then hands the service a callback that writes into the flow and returns the flow at once,
 * before any result arrives.
 */
package app.telroza

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.support.v4.media.session.e_2
import android.util.Size
import app.pdd.status.ApiCallbackAdapter
import callback.Callback2
import callback.ServiceCallback
import com.google.gson.Gson
import `in`.dortavel.pdd.common.remote.model.GroupUploadRequest
import `in`.dortavel.pdd.common.remote.model.Metadata
import `in`.dortavel.pdd.common.remote.model.ValidateImageRequest
import `in`.solralio.api.kotlin.exception.APIException
import `in`.solralio.api.kotlin.response.APIResponse
import `in`.dortavel.pdd.common.remote.repo.`ImageUploadRepo$updateMetaData$fromJson$1`
import `in`.dortavel.pdd.common.remote.repo.`ImageUploadRepo$updateMetaData$hashMap$1`
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.flow.MutableStateFlow
import service.AiService as LocalUploader
import remote.api.PddApi
import remoteservice.RemoteAiService as RemoteUploader
import results.ErrorResult
import results.IdleResult
import results.LoadingResult
import results.SuccessResult
import kotlinx.coroutines.Deferred
import okhttp3.Response
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class ImageUploader(val frontCamera: Boolean) {

    fun uploadImage(
        context: Context,
        file: File
    ): MutableStateFlow<Any?> {
        val state: MutableStateFlow<Any?> = MutableStateFlow(IdleResult(null))
        val list: ArrayList<Any> = ArrayList()

        // The file is streamed as a multipart/form-data body, and its part is built with the
        // file's name.
        val body = file.asRequestBody("multipart/form-data".toMediaType())
        list.add(e_2.filePart(file.name, body))

        val remoteUploader = if (!frontCamera) {
            LocalUploader(context)
        } else {
            RemoteUploader(PddApi::class.java, context)
        }

        // The adapter gets the same flow and part list, so results land in state only after this
        // method has returned it.
        remoteUploader.execute(ApiCallbackAdapter(7, state, list))
        return state

    }

    /**
     * Posts one thumbnail for validation (/v1/thumbnail/validate-image). Like [uploadImage], the
     * flow starts idle and the callback puts the success, the error and then a loading result in it.
     */
    fun validateImage(request: ValidateImageRequest, context: Context): MutableStateFlow<Any?> {
        val state: MutableStateFlow<Any?> = MutableStateFlow(IdleResult(null))
        val service = if (!frontCamera) LocalUploader(context) else RemoteUploader(PddApi::class.java, context)
        service.execute(ServiceCallback(state, this, request, null, context, 2))
        return state
    }

    /**
     * Sends a side's uploaded images for the group defect check (/v1/pdd/side/group/defect/check).
     * The request's extra_info gets the metadata, the store details JSON and the device fields
     * from [fillUploadMetadata] first.
     */
    fun uploadAllImagesWithDefectCheck(
        request: GroupUploadRequest,
        storeDetails: String,
        context: Context
    ): MutableStateFlow<Any?> {
        val state: MutableStateFlow<Any?> = MutableStateFlow(IdleResult(null))
        // A missing extraInfo map is created and stored back on the request, so the fields filled
        // below are sent with it.
        val extraInfo = request.extraInfo ?: HashMap<String, Any>().also { request.extraInfo = it }
        // Without extraInfoX nothing is filled, and extra_info goes out as it was, possibly an
        // empty map.
        request.extraInfoX?.let { fillUploadMetadata(it, extraInfo, storeDetails, context) }
        val service = if (!frontCamera) LocalUploader(context) else RemoteUploader(PddApi::class.java, context)
        // Each callback replaces the flow's value rather than adding to it, so collectors see
        // whichever of these three ran last as the final state.
        service.execute(object : Callback2() {
            override fun createCall(api: Any?): Deferred<*> = (api as PddApi).checkGroupDefect(request)

            override fun onSuccess(response: APIResponse?, raw: Response?) {
                state.value = SuccessResult(response)
            }

            override fun onError(exception: APIException?) {
                state.value = ErrorResult<Any?>(exception)
            }

            override fun onComplete() {
                state.value = LoadingResult<Any?>(null)
            }
        })
        return state
    }

    fun fillUploadMetadata(metadata: Metadata, jsonMap: HashMap<String, Any>, input: String, context: Context)
    {
        val gson = Gson()
        // Metadata goes through JSON into a HashMap so its fields become plain map entries. Gson
        // turns numbers into Double here, so a field of 3 becomes 3.0.
        val metadataMap = gson.fromJson<HashMap<String, Any>>(gson.toJson(metadata), `ImageUploadRepo$updateMetaData$hashMap$1`().type)
        jsonMap.putAll(metadataMap)
        try {
            // Keys from the store details JSON override metadata keys of the same name. Input that
            // fails to parse is skipped, and the metadata entries stay.
            val inputMap = gson.fromJson<HashMap<String, Any>>(input, `ImageUploadRepo$updateMetaData$fromJson$1`().type)
            jsonMap.putAll(inputMap)
        } catch (ex : Exception){
        }
        // These device fields are set last, so they win over any key of the same name from the two
        // maps above.
        jsonMap["os"] = "android"
        jsonMap["brand"] = Build.BRAND
        jsonMap["model"] = Build.MODEL
        try {
            // Joins the pixel counts, e.g. back cameras topping out at 4000x3000 and 4032x3024
            // give "12000000,12192768".
            jsonMap["b_cam"] = getBackCameraResolutions(context).joinToString(",")
        }catch (ex:Exception){
        }
    }

    /**
     * Returns, for each back-facing camera in cameraIdList order, the pixel count of its largest
     * JPEG output size. Any exception ends the scan and returns the counts gathered so far.
     */
    fun getBackCameraResolutions(context: Context): ArrayList<Long> {
        val resolutions = ArrayList<Long>()
        try {
            val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            for (cameraId in manager.cameraIdList) {
                val characteristics = manager.getCameraCharacteristics(cameraId)
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                    val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    map?.let {
                        var max: Size? = null
                        var maxPixels: Long = -1
                        for (size in it.getOutputSizes(ImageFormat.JPEG)) {
                            val pixels = (size.width * size.height).toLong()
                            // The strict comparison keeps the first of equal-sized entries, and a
                            // camera with no JPEG sizes adds nothing.
                            if (pixels > maxPixels) {
                                maxPixels = pixels
                                max = size
                            }
                        }
                        max?.let { size -> resolutions.add(maxPixels) }
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return resolutions
    }

}
