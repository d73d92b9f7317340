/*
 * Backs a capture screen. Most fetch methods post a loading text and flag, hand a request and a
 * fresh MutableStateFlow to an API client, then collect that flow with an emitter that reports to
 * the caller's callback. Transaction ids are kept per mode and type in a nested map.
 * restoreFlowData loads that map from preferences, and updateFlowData rewrites it there in full,
 * so restoring first keeps earlier entries. The config in mPddConfig feeds colour luminance,
 * status sending and the transaction id fallback. QR scanning draws a view into a bitmap and
 * passes it to mQrDetector.
 */
package `in`.dortavel.capture.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.capture.CaptureResultEmitter
import app.capture.QrDetectedCallback
import app.capture.RetryPddRequestCoroutine
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import configapi.PddConfigApiClient
import `in`.dortavel.capture.R
import `in`.dortavel.capture.remote.CaptureConfigApi
import `in`.dortavel.capture.remote.RequiredConfig
import `in`.dortavel.capture.remote.UnclearGroupsRequest
import `in`.dortavel.capture.remote.UnclearGroupsResponse
import `in`.dortavel.pdd.common.PreferenceUtils
import `in`.dortavel.pdd.common.ScreenData
import `in`.dortavel.pdd.common.camera.mlkit.DetectedCallback
import `in`.dortavel.pdd.common.camera.mlkit.QrData
import `in`.dortavel.pdd.common.camera.mlkit.ZxingQrDetector
import `in`.dortavel.pdd.common.error.OnCaptureResult
import `in`.dortavel.pdd.common.net.request.PDDConfigRequest
import `in`.dortavel.pdd.common.net.request.PDDSocketCodeRequest
import `in`.dortavel.pdd.common.net.request.PddStatusRequest
import `in`.dortavel.pdd.common.net.request.StatusData
import `in`.dortavel.pdd.common.net.request.StatusDataDivision
import `in`.dortavel.pdd.common.net.response.PDDConfig
import `in`.dortavel.pdd.common.remote.model.PDDConfigV2
import `in`.dortavel.pdd.common.remote.model.PDDSocketConnectionUploadResponseConfig
import `in`.dortavel.pdd.common.remote.model.SecondaryAppStatusResponse
import `in`.dortavel.pdd.common.sealed.TestFlowState
import `in`.solralio.api.kotlin.exception.APIException
import java.util.LinkedHashMap
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import network.ApiClient
import pddconfig.PddApi
import capture.viewmodel.CaptureViewModel2
import app.pdd.status.ApiCallbackAdapter
import `in`.dortavel.pdd.common.remote.repo.ConfigRepo
import app.ui.tests.FlowEmitter
import results.IdleResult
import app.support2.MultiTypeHandler
import qrscan.QrScanListener
import app.ui.helpers.StringResolver
import remote.api.TelroZaApi
import app.telroza.SecondaryAppStatusRequest
import app.collector.ResultCollector
import app.pdd.status.sendDelayedPddStatus
import `in`.dortavel.capture.PrimaryActivity

@Keep
class CaptureViewModel : CaptureViewModel2() {
    private var mResourceProvider: StringResolver? = null

    var isRetry: Boolean = false ;
    var requiredConfig: RequiredConfig? = null
    var qrTextData: String = ""
    /**
     * Read by sendCurrentPddStatusWoS, which parses its data string as a StatusDataDivision so
     * that the sd part carries into the next status message.
     */
    var statusApiResponse: MutableLiveData<SecondaryAppStatusResponse> = MutableLiveData()
    var validateResult: MutableLiveData<QrData> = MutableLiveData<QrData>()
    var screenData: ScreenData = ScreenData()
    /**
     * Starts as NotDetected, which analyticsKey reports as "NA" until another flow state is set.
     */
    var flowTypeDecided: TestFlowState = TestFlowState.NotDetected.INSTANCE


    private var mQrDetector: ZxingQrDetector = ZxingQrDetector()
    /**
     * Holds the loaded config. colorWithLuminance needs its luminance, and its pddTxnId is both
     * the fallback transaction id for status messages and the guard in sendPddStatus.
     */
    val mPddConfig = MutableLiveData<PDDConfig>()
    var imei: Pair<String?, String?> = Pair("", "")

    val brightness = MutableLiveData<Int>(-1)

    /**
     * Created only on the first filterPddConfig call.
     */
    private val primaryConfigProvider by lazy { ConfigRepo() }

    val onErrorWS = MutableLiveData<APIException>()
    /**
     * Exposed as a field for Java callers alongside pddRetryResponse, which is the same object
     * typed read-only.
     */
    @JvmField
    val _pddRetryResponse = MutableLiveData<PDDConfigV2>()
    val pddRetryResponse: LiveData<PDDConfigV2> = _pddRetryResponse


    companion object {
        const val PDD_ID_TYPE_CURRENT = "PDD_ID_TYPE_CURRENT"
        const val PDD_ID_TYPE_FINAL = "PDD_ID_TYPE_FINAL"
    }

    /**
     * The default callback is read at call time, after construction, so qrCallback being declared
     * further down is already set.
     */
    private fun analyze(bitmap: Bitmap, callback: DetectedCallback = qrCallback) {
        mQrDetector.process(bitmap, callback)
    }

    private val qrCallback = QrDetectedCallback(this)

    /**
     * Collecting a StateFlow never completes, so this suspends until the calling coroutine is
     * cancelled. Each call builds its own result flow, and FlowEmitter also receives its starting
     * IdleResult(null), since a StateFlow hands its current value to a new collector.
     */
    suspend fun getPddConfig(
        context: Context,
        pddId: String?,
        appVersion: String?,
        modelName: String?,
        carrierName: String?,
        osVersion: String?,
        callback: OnCaptureResult<PDDConfig>,
        type: String? = null,
    ) {
        mResourceProvider = StringResolver(context)
        mIsLoadingText.postValue(context.getString(R.string.checking_compatibility))
        mIsLoading.postValue(true)
        val request =
            PDDConfigRequest(pddId, appVersion, modelName, type, carrierName, osVersion)
        val result = MutableStateFlow(IdleResult<PDDConfig>(null))
        PddConfigApiClient(context).execute(
            ApiCallbackAdapter(
                0,
                result,
                request
            )
        )
        result.collect(
            FlowEmitter(
                this@CaptureViewModel,
                context,
                callback,
                appVersion.orEmpty()
            )
        )
    }

    /**
     * Unlike the other fetches, this posts no loading state. Its StateFlow is collected by
     * ResultCollector and likewise never completes.
     */
    suspend fun getSecondaryAppStatus(pddTxnId: String, pr: String?, context: Context) {
        mResourceProvider = StringResolver(context)
        val result = MutableStateFlow(IdleResult<SecondaryAppStatusResponse>(null))

        ApiClient(TelroZaApi::class.java, context).execute(SecondaryAppStatusRequest(result, pddTxnId, pr))
        result.collect(ResultCollector(19, this@CaptureViewModel))
    }

    //for automate/socket flow
    suspend fun getPddSocketCode(context: Context, callback: OnCaptureResult<PDDSocketConnectionUploadResponseConfig>) {
        mResourceProvider = StringResolver(context)

        mIsLoadingText.postValue(context.getString(R.string.preparing_data))
        mIsLoading.postValue(true)

        val request = PDDSocketCodeRequest()

        val result = MutableStateFlow(IdleResult<PDDSocketConnectionUploadResponseConfig>(null))
        ApiClient(TelroZaApi::class.java, context).execute(
            ApiCallbackAdapter(4, result, request)
        )

        result.collect(CaptureResultEmitter(this, callback, 0))
    }


    suspend fun getUnclearGroups(context: Context, callback: OnCaptureResult<UnclearGroupsResponse>) {
        mResourceProvider = StringResolver(context)

        mIsLoadingText.postValue(context.getString(R.string.preparing_data))
        mIsLoading.postValue(true)

        // The request is sent before collection starts. Because a StateFlow keeps its latest
        // value, a response that arrives first is still delivered.
        val wmList = fetchUnclearGroups(UnclearGroupsRequest(), context)
        wmList.collect(CaptureResultEmitter(this, callback, 1))
    }

    private fun fetchUnclearGroups(request: UnclearGroupsRequest, context: Context): StateFlow<*> {
        val result = MutableStateFlow(IdleResult<UnclearGroupsResponse>(null))
        ApiClient(CaptureConfigApi::class.java, context).execute(
            ApiCallbackAdapter(2, result, request)
        )
        return result
    }


    /**
     * Stores pddTxnId under mode, then type, and writes the whole map to preferences as JSON, so a
     * repeated mode and type overwrites the old id. For example, ("A", "x", "t1") on an empty map
     * stores {"A":{"x":"t1"}}. If restoreFlowData has not run first, the stored JSON is replaced
     * by this single entry.
     */
    fun updateFlowData(context: Context, mode: String, type: String, pddTxnId: String) {
        if (flowData == null)
            flowData = LinkedHashMap()
        var pddTypeIds = flowData?.get(mode)
        if (pddTypeIds != null) {
            pddTypeIds.put(type, pddTxnId)
        } else {
            pddTypeIds = LinkedHashMap()
            pddTypeIds.put(type, pddTxnId)
        }
        // Needed only when the inner map is new; for an existing one this reinserts the same map.
        flowData?.put(mode, pddTypeIds)
        val json = Gson().toJson(flowData)
        val pref = PreferenceUtils(context, "PREFERENCES_SDK").preferences
        val editor = pref.edit()
        editor.putString("key_flow_data", json)
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit()

    }

    /**
     * Null until restoreFlowData or updateFlowData runs, during which time getPddIdFor yields
     * null.
     */
    private var flowData: MutableMap<String, MutableMap<String, String>>? = null
    /**
     * Reads the stored JSON back into flowData. JSON that fails to parse leaves flowData null
     * rather than throwing.
     */
    fun restoreFlowData(context: Context) {
        val pref = PreferenceUtils(context, "PREFERENCES_SDK").preferences
        val json = pref.getString("key_flow_data", "")
        flowData = try {
            Gson().fromJson(json, FlowDataTypeToken().type)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * WithoutSocketFlow and AutomateFlow get their own labels. Every other state, including the
     * starting NotDetected, gives "NA".
     */
    val analyticsKey: String get() {
        return when (flowTypeDecided) {
            is TestFlowState.WithoutSocketFlow -> {
                "withoutSocket_mode_selected"
            }
            is TestFlowState.AutomateFlow -> {
                "automate_mode_selected"
            }
            else -> {
                "NA"
            }
        }
    }

    /**
     * Returns null when flowData is unset, the mode is absent, or the type is absent under that
     * mode.
     */
    fun getPddIdFor(mode: String, type: String): String? {
        return flowData?.let {
            val pddTypeIds = it.get(mode)
            pddTypeIds?.get(type)
        }
    }


    /**
     * Launched in viewModelScope, so the retry is cancelled when the view model is cleared.
     */
    fun retryPdd(context: Context, pddId: String) {
        val request = RetryPddRequestCoroutine(pddId, context, this)
        viewModelScope.launch { request.retry() }
    }

    /**
     * Draws the view into a bitmap and scans it for a QR code.
     *
     * @param view view
     * @param callback callback
     */
    fun analyzeScreenShotQrData(view: View, canvas: Canvas?, callback: QrScanListener? = null) {
        // The bitmap takes the view's current size. A view not yet laid out has zero width or
        // height, which Bitmap.createBitmap rejects with an exception.
        val bitmap = view.width.let {
            Bitmap.createBitmap(
                it, view.height, Bitmap.Config.ARGB_8888)
        }

        // Without a canvas nothing is drawn, and the blank bitmap is still scanned.
        if (canvas != null) canvas.setBitmap(bitmap)
        if (canvas != null) view.draw(canvas)

        analyze(bitmap, MultiTypeHandler(10, this, callback, false))
    }

    /**
     * Lightens or darkens the colour by the configured luminance.
     *
     * @param hex the hex colour
     * @return the adjusted colour, or hex if it cannot be parsed
     */
    fun colorWithLuminance(hex: String): String {
        Log.d("CameraXBasichex-", hex)
        var c: String  = hex
        // Read before the try, so a missing config or luminance throws here instead of falling
        // back to hex.
        val lum: Double = mPddConfig.value?.pddConfig?.luminance!!
        return try {
            // Strips every non-hex character, so "#AbC" becomes "AbC".
            val p = Pattern.compile("[^0-9a-fA-F]")
            val m = p.matcher(hex)
            c = m.replaceAll("")

            // The length is checked on the raw input, so "#abc" (4 chars) is expanded by doubling
            // each character into "aabbcc".
            if (hex.length < 6) {
                val p1 = Pattern.compile("(.)")
                val m1 = p1.matcher(c)
                c = m1.replaceAll("$1$1")
            }

            var rgb = "#"
            for (i in 0..2) {
                // Each pair is one channel. With lum 0.2, "aa" is 170, and adding 34 from the
                // truncated 170*0.2 gives 204. A negative lum darkens in the same way, and results
                // are clamped to 0..255.
                val a = c.substring(i * 2, i * 2 + 2).toInt(16)
                val d = a + (a * lum).toInt()
                var cc = d
                if (cc <= 0) cc = 0
                if (cc > 255) cc = 255
                val s = (Integer.toString(cc, 16))
                // Pads to two digits: 5 gives s = "5" and "005".substring(1, 3) = "05", while 204
                // gives "cc".
                rgb += ("00$s").substring(s.length, s.length + 2)
                Log.d("CameraXBasicrgb-", rgb)
            }

            // Reached only when all three pairs parse. Any substring or parse failure, such as
            // fewer than six hex digits remaining, lands in the catch and returns the input
            // unchanged.
            rgb
        } catch (e: Exception) {
            hex
        }
    }

    /**
     * Delegates to the lazily created ConfigRepo.
     */
    fun filterPddConfig(pddConfigV2: PDDConfigV2) {
        primaryConfigProvider.filterPddConfig(pddConfigV2)
    }


    fun sendCurrentPddStatusWoS(
        context: Context,
        otpEntered: String?,
        pddTxnId: String?,
        internetCheck: () -> Boolean,
    ) {

        // If there is no stored status response, or its data does not parse, statusData is null
        // and the sent data has no sd part.
        val statusData = try {
            Gson().fromJson(this.statusApiResponse.value?.data, StatusDataDivision::class.java)
        } catch (ex: Exception) {
            null
        }
        // When internetCheck returns false, nothing is sent and no error is reported.
        if (internetCheck.invoke()) {
            val request = PddStatusRequest()
            // With an OTP, a new StatusData carrying it is joined to the previous sd section.
            // Without one, the data field is the literal text "null".
            request.data = if (!otpEntered.isNullOrEmpty()) {
                val data = StatusData(simOtp = otpEntered)
                val updatedData = StatusDataDivision(statusData?.sd, data)
                Gson().toJson(updatedData)
            } else {
                "null"
            }
            // Falls back to the loaded config's transaction id, then to an empty string.
            request.pddTxnId =
                pddTxnId ?: (mPddConfig.value?.pddTxnId ?: "")
            ApiClient(PddApi::class.java, context).execute(
                ApiCallbackAdapter(
                    3,
                    request,
                    this@CaptureViewModel
                )
            )
        }
    }

    /**
     * Resumes transaction txnId, as PrimaryActivity does at start for a stored current id and
     * after a session reset: the other device's status for it is fetched again through the
     * caller's context, which drives the screen on. Like getSecondaryAppStatus, this suspends until
     * the caller's coroutine ends.
     */
    suspend fun sendBatteryChargeStatus(txnId: String, context: Context) {
        getSecondaryAppStatus(txnId, null, context)
    }

    /**
     * Sends the primary's status message for the running transaction (flowName, when given, as its
     * entered code), a second late when sendDelayed is set. Without a transaction nothing is sent.
     */
    suspend fun sendPddStatus(activity: PrimaryActivity, flowName: String?, sendDelayed: Boolean) {
        val pddTxnId = mPddConfig.value?.pddTxnId ?: return
        // A null flowName is sent as an empty string.
        sendDelayedPddStatus(sendDelayed, activity, flowName ?: "", pddTxnId)
    }

    // Gson type of the stored flow data map
    class FlowDataTypeToken : TypeToken<Map<String, Map<String, String>>>()
}
