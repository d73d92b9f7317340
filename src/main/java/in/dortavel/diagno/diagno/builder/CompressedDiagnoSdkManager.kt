/*
 * Turns host-supplied JSON strings and settings into a DiagnoSdkData and launches the diagnostic
 * flow, and it also builds locked request payloads for session, register and quote calls. The
 * Builder parses and checks the response and UI response with Gson and fills in a missing group
 * list. It then constructs the manager and copies the callback, session id and file name into
 * companion fields. start either opens DiagnoActivity for a result or, when a container view id is
 * set, primes the activity-scoped view models and shows a fragment in that container. The
 * companion caches the exchange setup and temporary device info in memory and persists them
 * through BundleDataStoreHelper, so lookups fall back to disk when memory is empty. saveState and
 * restoreSate carry the remaining strings across a Bundle.
 */
package `in`.dortavel.diagno.diagno.builder

import hardwarelist.getAllHardware
import app.dravonor.DiagnoFragment
import app.hardware.util.HardwareUtils
import device.info.ExtraParams

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import `in`.dortavel.diagno.cam.CameraHardware
import `in`.dortavel.diagno.capture.CaptureHardware
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.analytics.model.request.DERFileName
import `in`.dortavel.diagno.core.callback.CompressedDiagnoCallback
import `in`.dortavel.diagno.core.callback.ExchangeError
import `in`.dortavel.diagno.core.callback.ExchangeSetup
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.hardware.Hardware
import `in`.dortavel.diagno.core.hardware.HardwareItem
import `in`.dortavel.diagno.core.partData.PartPerformance
import `in`.dortavel.diagno.core.request.QuoteRequestData
import `in`.dortavel.diagno.core.request.SplitResult
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequest
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequestSecure
import `in`.dortavel.diagno.core.responses.DiagnoResponse
import `in`.dortavel.diagno.core.security.SecureRequestWrapper
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.ResultUtil
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.ResultViewModel
import `in`.dortavel.diagno.device.DeviceHardware
import `in`.dortavel.diagno.diagno.DiagnoActivity
import `in`.dortavel.diagno.diagno.R
import `in`.dortavel.diagno.diagno.deviceinfo.DeviceInfo
import `in`.dortavel.diagno.diagno.util.BundleDataStoreHelper
import `in`.dortavel.diagno.diagno.util.ExchangeErrorHelper
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoViewModel
import `in`.dortavel.diagno.display.DisplayHardware
import `in`.dortavel.diagno.location.LocationHardware
import `in`.dortavel.diagno.multimedia.MultimediaHardware
import `in`.dortavel.diagno.network.ConnectivityHardware
import `in`.dortavel.diagno.sensors.SensorHardware
import `in`.dortavel.diagno.ui.base.response.DravoNorResponse
import `in`.dortavel.diagno.ui.base.theme.CshTheme
import `in`.dortavel.diagno_longduration.LongDurationHardware

import java.util.ArrayList

import org.json.JSONObject

/**
 * Holds one DiagnoSdkData for its whole life, and the private constructor means instances come
 * only from Builder.build.
 */
@Keep
@Suppress("TooManyFunctions", "StaticFieldLeak")
class CompressedDiagnoSdkManager private constructor(private val diagnoSdkData: DiagnoSdkData) {

    /**
     * Accepts the data when any one of three sources is present: a non-empty key together with
     * non-empty data, both parsed responses, or a non-empty transaction id. For example, key "k"
     * with empty data, a null uiResponse and no transaction id fails. Null input makes every safe
     * call yield null, so the result is false.
     */
    private fun isValidData(diagnoSdkData: DiagnoSdkData?): Boolean {
        return (!diagnoSdkData?.key.isNullOrEmpty() && !diagnoSdkData?.data.isNullOrEmpty()) ||
            (diagnoSdkData?.response != null && diagnoSdkData.uiResponse != null) ||
            !diagnoSdkData?.transactionId.isNullOrEmpty()
    }

    /**
     * Picks the launch mode from containerViewId. Below 1, the whole DiagnoSdkData goes to
     * DiagnoActivity and the outcome comes back to the caller's activity result under requestCode.
     * Otherwise the flow runs inline inside the host activity.
     */
    @SuppressLint("MissingPermission")
    @Keep
    fun start(activity: FragmentActivity, requestCode: Int, fragment: Fragment? = null) {
        // The Builder default of -1 lands here, so an activity launch is the default, and
        // isValidData is checked only on the inline path.
        if (diagnoSdkData.containerViewId < 1) {
            val intent = Intent(activity, DiagnoActivity::class.java)
            intent.putExtra("key_sdk_data", diagnoSdkData)
            // retestAllData travels twice: inside the DiagnoSdkData and again as its own extra.
            intent.putExtra("key_retest", diagnoSdkData.retestAllData)
            activity.startActivityForResult(intent, requestCode)
        } else {
            // An inline run needs one of the sources that isValidData accepts, and otherwise it
            // throws before any view model is touched.
            if (!isValidData(diagnoSdkData)) {
                throw RuntimeException("Invalid Data")
            }
            // Both view models are scoped to the activity, so fragments of that activity asking
            // the activity's provider get these same instances.
            val diagnoViewModel = ViewModelProvider(activity).get(DiagnoViewModel::class.java)
            val resultViewModel = ViewModelProvider(activity).get(ResultViewModel::class.java)
            // Both models are cleared first. Then register, setDiagnoData and initDeviceInfo fill
            // them for this run, and saveState is called only after all of them.
            diagnoViewModel.clearData()
            resultViewModel.clearData()
            diagnoViewModel.register(resultViewModel)
            diagnoViewModel.setDiagnoData(diagnoSdkData)
            diagnoViewModel.initDeviceInfo(
                diagnoSdkData,
                activity.applicationContext
            )
            // The raw themeResponse string is passed on as given, which may be null when the host
            // never set it.
            CshTheme.INSTANCE.registerTheme(
                diagnoSdkData.themeResponse,
                activity
            )
            diagnoViewModel.setWifiMobileDataTestResult(activity)
            diagnoViewModel.saveState()
            // A missing device name is shown as "Unknown" on both inline branches.
            val deviceName = diagnoSdkData.deviceName ?: "Unknown"
            // With a host fragment, a DiagnoFragment is built here and placed in that fragment's
            // child manager. Without one, HardwareUtils shows the hardware screen directly in the
            // activity.
            if (fragment != null) {
                // QC mode comes from the host fragment's own arguments, and missing arguments or a
                // missing key give false.
                val isQcMode = fragment.arguments?.getBoolean("QC_MODE_KEY") ?: false
                val containerViewId = diagnoSdkData.containerViewId
                val deviceNameUpdated = diagnoSdkData.deviceName ?: "Unknown"
                // A non-empty test filter builds the list from only the named tests. A null or
                // empty filter lists every test the view model returns from getAllTest.
                val hardwareList = if (!diagnoViewModel.getSdkData()?.testFilterList.isNullOrEmpty()) {
                    val list = fragment.requireContext().run {
                        var hardwareList = emptyArray<HardwareItem>()
                        // Each filter key is offered to the providers in this fixed order and the
                        // first non-null item wins, so a key known to two providers takes the
                        // earlier one. A key no provider knows is skipped. For example, filters
                        // [a, b] where only DisplayHardware knows b give a one-item list.
                        diagnoViewModel.getSdkData()?.testFilterList?.forEach {
                            (CameraHardware.INSTANCE.getRequiredHardware(this, it)
                                ?: ConnectivityHardware.INSTANCE.getRequiredHardware(this, it)
                                ?: DeviceHardware.INSTANCE.getRequiredHardware(this, it)
                                ?: DisplayHardware.getRequiredHardware(this, it)
                                ?: LocationHardware.INSTANCE.getRequiredHardware(this, it)
                                ?: MultimediaHardware.INSTANCE.getRequiredHardware(this, it)
                                ?: SensorHardware.getRequiredHardware(this, it)
                                ?: LongDurationHardware.INSTANCE.getRequiredHardware(this, it)
                                ?: CaptureHardware.INSTANCE.getRequiredHardware(this, it))?.let { item ->
                                hardwareList += item
                            }
                        }
                        // Drop duplicate items while keeping their first order
                        var distinctList = emptyArray<HardwareItem>()
                        // contains relies on HardwareItem equality, so items with equal content
                        // collapse as well. For example [A, B, A] becomes [A, B].
                        hardwareList.forEach { item ->
                            if (!distinctList.contains(item)) {
                                distinctList += item
                            }
                        }
                        distinctList
                    }

                    // Every filtered item's defaultIc is overwritten from its id, replacing any
                    // icon a provider set. The unfiltered branch keeps whatever getAllHardware
                    // produced. Because this when is an expression without else, it compiles only
                    // while these cases cover every Hardware value, and None gets -1.
                    list.forEach {
                        it.defaultIc = when (it.id) {
                            Hardware.NFC -> R.drawable.ic_nfc
                            Hardware.EARPHONE -> R.drawable.ic_earphone
                            Hardware.OTG -> R.drawable.ic_otg
                            Hardware.BATTERY_CHARGING -> R.drawable.ic_charging
                            Hardware.SD_CARD -> R.drawable.ic_sd_card
                            Hardware.ASSIST -> R.drawable.ic_assist
                            Hardware.None -> -1
                        }
                    }
                    list
                } else {
                    // The items are copied into an array because putParcelableArray takes an Array
                    // of Parcelable values.
                    val allHardware = getAllHardware(fragment.requireContext(), diagnoViewModel.getAllTest())
                    val list = ArrayList<HardwareItem>()
                    allHardware.forEach {
                        list.add(it)
                    }
                    list.toTypedArray()
                }
                val diagnoFragment = DiagnoFragment()
                // The hardware list, device name and QC flag reach the fragment only through these
                // argument keys.
                val bundle = Bundle().apply {
                    putParcelableArray("hardware_list", hardwareList)
                    putString("device_name", deviceNameUpdated)
                    putBoolean("qc_mode", isQcMode)
                }
                diagnoFragment.arguments = bundle
                // replace swaps out whatever sits in containerViewId inside the host fragment's
                // child manager, so that id must belong to the host fragment's view.
                // addToBackStack lets back navigation restore the previous child, and commit is
                // asynchronous, so the fragment is not yet attached when start returns.
                with(fragment.childFragmentManager.beginTransaction()) {
                    replace(containerViewId, diagnoFragment)
                    addToBackStack(null)
                    commit()
                }
            } else {
                // The device name is already defaulted above, so the elvis here always ends with
                // the same "Unknown" fallback.
                HardwareUtils.showHardwareFragment(
                    activity,
                    diagnoViewModel,
                    diagnoSdkData.containerViewId,
                    diagnoSdkData.deviceName ?: deviceName
                )
            }
        }
    }

    /**
     * Collects settings through chained setters that each return this builder, and nothing is
     * checked until build. Unset fields keep the defaults below, such as containerViewId -1 for an
     * activity launch and productLineCode 1.
     */
    @Suppress("LongParameterList")
    @Keep
    class Builder {
        private var data: String? = null
        private var response: String? = null
        private var uiResponse: String? = null
        private var themeResponse: String? = null
        private var pincode: String? = null
        private var deviceName: String? = null
        private var newDeviceId: String? = null
        private var presetResults: MutableMap<String, Int>? =
            null

        private var udid: String? = null
        private var transactionId: String? = null
        private var key: String? = null
        private var newDeviceAmount = 0.toDouble()
        private var deviceAgeInDays = 0
        private var tempImei: String? = null
        private var tabSerialNumber: String? = null
        private var productId: String? = null
        private var isImeiWithUdidRequired: Boolean = true
        private var containerViewId: Int = -1
        private var retestAllData: String? = null
        private var testFilterList: List<String>? = null
        private var groupFilterList: List<Int>? = null
        private var testExclusionList: List<String>? = null
        private var result: CompressedDiagnoCallback? = null
        private var sessionId: String? = null
        private var derFileName: DERFileName? = null
        private var productLineCode: Int = 1
        /**
         * Returns a new response that keeps revision, retryCount, testList and the groupList from
         * the core response. Only when that group list is null is it filled from the UI response.
         * A failed conversion returns null instead of throwing, and a null retryCount becomes
         * DEAFULT_RETRY_COUNT.
         */
        private fun updateCoreData(
            diagnoResponse: DiagnoResponse,
            response: DravoNorResponse
        ): DiagnoResponse? {
            var listUIGroups = diagnoResponse.groupList
            if (listUIGroups == null) {
                try {
                    // Serialising and reparsing converts the UI response's group items into
                    // GroupItem objects by matching JSON field names. The TypeToken subclass keeps
                    // the element type, which a plain class literal would erase.
                    val strData = Gson().toJson(response.groupList)
                    listUIGroups = GsonBuilder().create()
                        .fromJson(strData, GroupItemListTypeToken().type)
                } catch (ex: Exception) {
                    return null
                }
            }
            // For example, revision r, a null retryCount and a null group list with UI groups
            // converted to G give DiagnoResponse(r, DEAFULT_RETRY_COUNT, testList, G).
            return DiagnoResponse(
                diagnoResponse.revision, diagnoResponse.retryCount
                    ?: DEAFULT_RETRY_COUNT, diagnoResponse.testList, listUIGroups
            )
        }

        /**
         * Runs the checks in order and stops at the first failure. Each failure sends
         * SDK_CONFIG_ERROR to the callback and returns null. When no callback was given, the safe
         * call yields null and the elvis throws a RuntimeException with the same message.
         */
        fun build(): CompressedDiagnoSdkManager? {
            if (response == null) {
                val message = "Please provide valid response data"
                result?.onExchangeError(
                    ExchangeErrorHelper.INSTANCE.createExchangeError(
                        message,
                        ExchangeError.Kind.SDK_CONFIG_ERROR, null
                    ),
                    true
                ) ?: throw RuntimeException(message)
                return null
            }

            if (uiResponse == null) {
                val message = "Please provide valid ui response data"
                result?.onExchangeError(
                    ExchangeErrorHelper.INSTANCE.createExchangeError(
                        message,
                        ExchangeError.Kind.SDK_CONFIG_ERROR, null
                    ),
                    true
                ) ?: throw RuntimeException(message)
                return null
            }

            val responseData: DiagnoResponse
            val uiResponseData: DravoNorResponse
            try {
                // Malformed JSON throws inside Gson and is caught below, and the same message is
                // reported for either string.
                responseData = GsonBuilder().create().fromJson(response, DiagnoResponse::class.java)
                uiResponseData = GsonBuilder().create().fromJson(uiResponse, DravoNorResponse::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace()
                val message = "Please provide valid ui/response data"
                result?.onExchangeError(
                    ExchangeErrorHelper.INSTANCE.createExchangeError(
                        message,
                        ExchangeError.Kind.SDK_CONFIG_ERROR, null
                    ),
                    true
                ) ?: throw RuntimeException(message)
                return null
            }
            // Both parsed models must also pass their own isValid checks before the group merge
            // runs.
            if (!responseData.isValid || !uiResponseData.isValid) {
                val message = "Please provide valid ui/response data"
                result?.onExchangeError(
                    ExchangeErrorHelper.INSTANCE.createExchangeError(
                        message,
                        ExchangeError.Kind.SDK_CONFIG_ERROR, null
                    ),
                    true
                ) ?: throw RuntimeException(message)
                return null
            }
            // The build stops here only when updateCoreData returned null and no transaction id
            // was given. With a transaction id, the manager is built even though its response is
            // null.
            val coreResponseData = updateCoreData(responseData, uiResponseData)
            val isValid = coreResponseData == null
            if (transactionId.isNullOrEmpty() && isValid){
                val message = "Please provide valid ui/response data"
                result?.onExchangeError(
                    ExchangeErrorHelper.INSTANCE.createExchangeError(
                        message,
                        ExchangeError.Kind.SDK_CONFIG_ERROR, null
                    ),
                    true
                ) ?: throw RuntimeException(message)
                return null
            }
            // The merged coreResponseData, not the raw parse, becomes the response, and the other
            // builder fields are copied across by name.
            val diagnoSdkData = DiagnoSdkData(
                transactionId = transactionId,
                key = key,
                data = data,
                response = coreResponseData,
                uiResponse = uiResponseData,
                themeResponse = themeResponse,
                pincode = pincode,
                newDeviceId = newDeviceId,
                newDeviceAmount = newDeviceAmount,
                deviceAgeInDays = deviceAgeInDays,
                tempImei = tempImei,
                isImeiWithUdidRequired = isImeiWithUdidRequired,
                udid = udid,
                productId = productId,
                containerViewId = containerViewId,
                deviceName = deviceName,
                testFilterList = testFilterList,
                groupFilterList = groupFilterList,
                testExclusionList = testExclusionList,
                presetResults = presetResults,
                retestAllData = retestAllData,
                sessionId = sessionId,
                productLineCode = productLineCode
            )
            // Besides returning the manager, build overwrites the companion callback and session
            // id. A later build therefore replaces an earlier one's values, setting them to null
            // when they were left unset.
            val sdkManager = CompressedDiagnoSdkManager(diagnoSdkData)
            resultCallback = result
            CompressedDiagnoSdkManager.sessionId = sessionId

            // Only a given derFileName updates the companion fileName and the analytics user info,
            // and otherwise fileName keeps its previous value. The source name comes from the
            // companion exchangeSetup, which stays null until a request method or setExchangeSetup
            // has stored one.
            derFileName?.let {
                fileName = it
                CDPAnalytics.INSTANCE.instance?.userInfo?.fileName = derFileName
                CDPAnalytics.INSTANCE.instance?.userInfo?.sourceName = exchangeSetup?.sourceName
            }
            return sdkManager
        }

        /**
         * response and uiResponse accept null so that build, not the caller, reports missing data
         * through the callback.
         */
        fun response(response: String?) = apply {
            this.response = response
        }

        fun data(data: String) = apply {
            this.data = data
        }

        fun callBack(callback: CompressedDiagnoCallback) = apply {
            this.result = callback
        }

        fun uiResponse(uiResponse: String?) = apply {
            this.uiResponse = uiResponse
        }

        fun themeResponse(themeResponse: String?) = apply {
            this.themeResponse = themeResponse
        }

        fun pincode(pincode: String) = apply {
            this.pincode = pincode
        }

        fun newDeviceId(newDeviceId: String) = apply {
            this.newDeviceId = newDeviceId
        }

        fun newDeviceAmount(newDeviceAmount: Double) = apply {
            this.newDeviceAmount = newDeviceAmount
        }

        fun deviceAgeInDays(deviceAgeInDays: Int) = apply {
            this.deviceAgeInDays = deviceAgeInDays
        }

        fun tempImei(tempImei: String) = apply {
            this.tempImei = tempImei
        }

        fun udid(udid: String) = apply {
            this.udid = udid
        }

        fun tabSerialNumber(tabSerialNumber: String?) = apply {
            this.tabSerialNumber = tabSerialNumber
        }

        fun productId(productId: String) = apply {
            this.productId = productId
        }

        fun isImeiWithUdidRequired(isImeiWithUdidRequired: Boolean) = apply {
            this.isImeiWithUdidRequired = isImeiWithUdidRequired
        }

        fun deviceName(deviceName: String?) = apply {
            this.deviceName = deviceName
        }

        fun containerViewId(containerViewId: Int) = apply {
            this.containerViewId = containerViewId
        }

        fun key(key: String) = apply {
            this.key = key
        }

        fun retestAllData(retestAllData: String?) = apply {
            this.retestAllData = retestAllData
        }

        /**
         * A non-empty list here switches start's inline fragment path to the filtered hardware
         * list.
         */
        fun testFilter(testFilterList: List<String>) = apply {
            this.testFilterList = testFilterList
        }

        fun groupFilter(groupFilterList: List<Int>) = apply {
            this.groupFilterList = groupFilterList
        }

        fun testExclusionFilter(testExclusionList: List<String>?) = apply {
            this.testExclusionList = testExclusionList
        }

        fun transactionId(transactionId: String?) = apply {
            this.transactionId = transactionId
        }
        fun sessionId(sessionId: String?) = apply {
            this.sessionId = sessionId
        }

        fun presetResults(presetResults: MutableMap<String, Int>?) = apply {
            this.presetResults = presetResults
        }

        fun derFileName(derFileName: DERFileName) = apply {
            this.derFileName = derFileName
        }

        fun productLineCode(productLineCode: Int) = apply {
            this.productLineCode = productLineCode
        }
    }

    @Keep
    companion object {
        /**
         * PREF_AGENT is the shared-preferences key for the agent value sent in session and quote
         * requests. KEY_CEC_TXN_ID is public and is read from the "preferences" file by
         * requestQuoteForLockAsync.
         */
        private const val PREF_AGENT = "pref_agent"
        const val KEY_CEC_TXN_ID = "key_cec_Txn"
        private const val SOURCE = "source_name"
        private const val DEAFULT_RETRY_COUNT = 4
        /**
         * The remaining keys name Bundle entries for saveState and restoreSate, plus files and
         * entries for BundleDataStoreHelper.
         */
        private const val SESSION_ID = "session_id"
        private const val FILE_NAME = "file_name"
        private const val EXCHANGE_SETUP = "exchange_setup"
        private const val EXCHANGE_SETUP_FILE = "exchange_setup_file"
        /**
         * In-memory copy of the exchange setup, which getExchangeSetup refills from
         * EXCHANGE_SETUP_FILE when it is null.
         */
        private var exchangeSetup: ExchangeSetup? = null
        private const val IMEI_INTERNAL = "imei_internal"
        private const val UDID_INTERNAL = "udid_internal"
        private const val TEMP_DEVICE_INFO = "temp_device_info"
        private const val TEMP_DEVICE_INFO_FILE = "temp_device_info_file"
        private const val DEVICE_INFO_FILE = "device_info_file"
        /**
         * Builds a fresh DeviceInfo for the given device id on each call and neither caches nor
         * persists it, unlike tempDeviceInfo.
         */
        private fun getDeviceInfo(deviceId: String?, context: Activity): DeviceInfo? {
            return DeviceInfo.Builder().build(
                context,
                "productId",
                "udid",
                deviceId
            )
        }

        /**
         * Last temporary device info. When it is null, getTempDeviceInfo reloads it from
         * TEMP_DEVICE_INFO_FILE.
         */
        private var tempDeviceInfo: DeviceInfo? = null
        /**
         * Checks memory first, then disk. An empty store or a stored value of another type leaves
         * it null, and a loaded value is cached so later calls skip the disk.
         */
        private fun getTempDeviceInfo(context: Context): DeviceInfo? {
            if (tempDeviceInfo != null)
                return tempDeviceInfo
            val bundleData = BundleDataStoreHelper.INSTANCE.restoreBundleData(TEMP_DEVICE_INFO_FILE, context)
            if (bundleData.isNotEmpty()) {
                val data = bundleData[TEMP_DEVICE_INFO]
                if (data is DeviceInfo) {
                    tempDeviceInfo = data
                }
            }
            return tempDeviceInfo
        }

        @SuppressLint("MissingPermission")
        private fun initDeviceInfo(context: Activity, exchangeData: ExchangeSetup?) {
            val pId = exchangeData?.productId.orEmpty()
            val udid = exchangeData?.udid.orEmpty()
            val tImei = exchangeData?.tempImei.orEmpty()
            imeiInternal = tImei
            udidInternal = udid
            tempDeviceInfo = DeviceInfo.Builder().build(
                context,
                pId,
                udid,
                tImei
            )
            tempDeviceInfo?.udid = exchangeData?.udid
            setTempDeviceInfo(context, tempDeviceInfo)
        }

        /**
         * A null deviceInfo is ignored, so both the memory copy and the stored file keep their
         * previous value.
         */
        private fun setTempDeviceInfo(
            context: Context,
            deviceInfo: DeviceInfo?
        ) {
            deviceInfo?.let {
                tempDeviceInfo = deviceInfo
                BundleDataStoreHelper.INSTANCE.saveBundleData(
                    TEMP_DEVICE_INFO_FILE,
                    context,
                    mapOf(TEMP_DEVICE_INFO to deviceInfo)
                )
            }
        }

        /**
         * The explicit JvmName pins the getter's JVM name to this module-suffixed form.
         */
        @get:JvmName("getResultCallback\$diagno_release")
        internal var resultCallback: CompressedDiagnoCallback? = null
        /**
         * source, imeiInternal, udidInternal and sessionId are exactly the strings that saveState
         * writes and restoreSate reads back.
         */
        internal var source: String? = null
        internal var imeiInternal: String? = null
        internal var udidInternal: String? = null

        internal var sessionId: String? = null

        @get:JvmName("getFileName\$diagno_release")
        internal var fileName: DERFileName = DERFileName.OLX

        /**
         * Gives null when no temporary device info is held in memory or stored on disk.
         */
        @Keep
        fun getDevId(context: Context): String? {
            return getTempDeviceInfo(context)?.deviceId
        }

        /**
         * Follows the same memory-then-disk lookup as getTempDeviceInfo, and a stored entry of
         * another type gives null.
         */
        @Keep
        fun getExchangeSetup(context: Context): ExchangeSetup? {
            if (exchangeSetup != null) return exchangeSetup
            val bundleData =
                BundleDataStoreHelper.INSTANCE.restoreBundleData(EXCHANGE_SETUP_FILE, context)
            if (bundleData.isNotEmpty()) {
                val data = bundleData[EXCHANGE_SETUP]
                if (data is ExchangeSetup) {
                    exchangeSetup = data
                }
            }
            return exchangeSetup
        }

        /**
         * Builds a session-save request and passes it to result, locked by SecureRequestWrapper,
         * together with device data JSON. result is not called when the split list is empty or
         * fails to serialise. It also replaces the companion exchange setup, file name and source,
         * but it does not persist the setup.
         */
        @Suppress("ComplexMethod", "LongParameterList")
        @Keep
        fun requestForSessionData(
            activity: FragmentActivity,
            sessionId: String,
            prevSessionData: String?,
            diagnoseResult: ArrayList<DiagnoseResult>?,
            exchangeData: ExchangeSetup?,
            derFileName: DERFileName,
            result: (SplitSaveSessionRequestSecure?, JSONObject?) -> Unit
        ) {

            // A non-empty previous session id means a partial run built from diagnoseResult
            // instead of the stored split results.
            val isPartialPidTest = !prevSessionData.isNullOrEmpty()
            val sharedPref = activity.getSharedPreferences(
                "preferences",
                Context.MODE_PRIVATE
            )
            this.exchangeSetup = exchangeData
            fileName = derFileName
            CompressedDiagnoSdkManager.source = exchangeData?.sourceName

            val splitRes = if (isPartialPidTest) {
                // The agent comes from the "preferences" file and defaults to "NA".
                val pref =
                    sharedPref.getString(PREF_AGENT, null) ?: "NA"
                val startTime = System.currentTimeMillis()
                val endTime = System.currentTimeMillis()
                // Each result maps its key to the integer form of getCshResultValue. A non-numeric
                // value makes parseInt throw out of this method, and for duplicate keys the last
                // value wins, so (x,"1") then (x,"0") give {x=0}. A null diagnoseResult gives a
                // null map.
                val resultMap = diagnoseResult?.associate { result ->
                    result.key to Integer.parseInt(
                        ResultUtil.INSTANCE.getCshResultValue(
                            result
                        )
                    )
                }
                // The partial run sends a single SplitResult with overallStatus fixed to "fail"
                // and both timestamps taken now, so this branch never hits the empty check below.
                listOf(
                    SplitResult(
                        prevSessionData,
                        pref,
                        overallStatus = "fail",
                        executedAt = startTime,
                        executedBy = endTime,
                        resultKeys = resultMap
                    )
                )
            } else {
                // splitResult is read from the activity-scoped ResultViewModel, so it holds
                // whatever the inline run in this activity left there.
                val viewModel = ViewModelProvider(activity).get(ResultViewModel::class.java)
                viewModel.splitResult
            }
            if (splitRes.isEmpty()) {
                Toast.makeText(activity, "split data is empty", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            val splitString = Gson().toJson(splitRes)
            CshLogger.d("finalResult", splitString)

            val requestSession = SplitSaveSessionRequest(sessionId, splitRes)
            val splitSaveSessionRequest: String
            try {
                // A serialisation failure returns silently, and the caller's lambda is not
                // invoked.
                splitSaveSessionRequest = Gson().toJson(requestSession)
            } catch (ex: Exception) {
                return
            }

            // Exchange setup fields go in first, then the temporary device info is written into
            // the same object. An exception stops the filling but keeps what was already put, and
            // the request still goes out.
            val deviceData = JSONObject()
            try {
                exchangeData?.toJson(deviceData)
                val devInfo = getTempDeviceInfo(activity)
                devInfo?.toJson(
                    deviceData,
                    exchangeData?.isImeiWithUdidRequired ?: true,
                    context = activity
                )
            } catch (ex: Exception) {
                //no op
            }

            // lockPayload uses the companion fileName, which was set from derFileName above.
            val secureData = SecureRequestWrapper(activity).lockPayload(
                splitSaveSessionRequest, fileName, exchangeData?.sourceName
            )

            result(
                SplitSaveSessionRequestSecure(
                    sessionId = sessionId,
                    key = secureData.key,
                    data = secureData.data
                ), deviceData
            )
        }

        /**
         * Resets the exchange setup, file name and source, then rebuilds and persists the
         * temporary device info. Device info goes under "di" and, when a fresh DeviceInfo can be
         * built, extra params go under "ep". result receives the locked key and data plus the
         * plain device info string. Any exception in the second block skips result entirely.
         */
        @Keep
        fun requestRegisterAsync(
            activity: Activity,
            exchangeData: ExchangeSetup?,
            derFileName: DERFileName,
            result: (String?, String?, String) -> Unit
        ) {
            this.exchangeSetup = exchangeData
            fileName = derFileName
            source = exchangeData?.sourceName
            initDeviceInfo(activity, exchangeData)
            val deviceInfo = JSONObject()
            try {
                exchangeData?.toJson(deviceInfo)
                val devInfo = getTempDeviceInfo(activity)
                devInfo?.toJson(
                    deviceInfo,
                    exchangeData?.isImeiWithUdidRequired ?: true,
                    context = activity
                )
            } catch (ex: Exception) {
                //no op
            }
            try {
                val jsonObject = JSONObject()
                jsonObject.put("di", deviceInfo)
                // Only the part before the first "|" is used: "a|b" gives "a", a string without a
                // bar passes whole, and a null setup passes null.
                val devInfo = getDeviceInfo(
                    exchangeData?.tempImei?.split("|")?.first(),
                    activity
                )
                if (devInfo != null) {
                    val epObject = JSONObject()
                    val extraParams = ExtraParams(activity, devInfo, null, null)
                    extraParams.populateJson(
                        epObject
                    )
                    jsonObject.put("ep", epObject)
                }

                val finalJson = jsonObject.toString()
                CshLogger.d("CshDeviceInfo", finalJson)
                val secureData =
                    SecureRequestWrapper(activity).lockPayload(
                        finalJson, fileName, exchangeData?.sourceName
                    )

                result(
                    secureData.key, secureData.data, deviceInfo.toString()
                )
            } catch (ex: Exception) {
                //no op
            }
        }

        /**
         * Unlike the other request methods, this one persists the exchange setup through
         * setExchangeSetup and leaves source unchanged. With null exchangeData the companion keeps
         * its previous setup, so the imei used below may come from that older setup.
         */
        @Keep
        fun requestQuoteForLockAsync(
            activity: Activity,
            repairCode: Int? = null,
            reqMask: String,
            exchangeData: ExchangeSetup?,
            derFileName: DERFileName,
            result: (QuoteRequestData, String) -> Unit
        ) {
            setExchangeSetup(activity, exchangeData)
            fileName = derFileName
            initDeviceInfo(activity, exchangeData)
            val deviceInfo = JSONObject()
            try {
                exchangeData?.toJson(deviceInfo)
                val devInfo = getTempDeviceInfo(activity)
                devInfo?.toJson(
                    deviceInfo,
                    exchangeData?.isImeiWithUdidRequired ?: true,
                    context = activity
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            try {
                val sharedPref = activity.getSharedPreferences(
                    "preferences",
                    Context.MODE_PRIVATE
                )
                // The transaction id is null when the "preferences" file has no entry under
                // KEY_CEC_TXN_ID.
                val transactionId = sharedPref.getString(KEY_CEC_TXN_ID, null)

                val epObject = JSONObject()
                // A missing "device_info" entry, or one of another type, gives null, which is
                // passed to ExtraParams as it is.
                val bundleData =
                    BundleDataStoreHelper.INSTANCE.restoreBundleData(DEVICE_INFO_FILE, activity)
                val devInfo = bundleData["device_info"] as? DeviceInfo
                val extraParams = ExtraParams(activity, devInfo, repairCode, null)
                extraParams.populateJson(
                    epObject
                )

                // The mask string becomes a key with the value "1", so reqMask "abc" gives
                // {"abc":"1"}.
                val fullMask = JSONObject()
                fullMask.put(reqMask, "1")

                val jsonObject = JSONObject()
                jsonObject.put("dr", fullMask)
                jsonObject.put("di", deviceInfo)
                jsonObject.put("ts", System.currentTimeMillis())
                jsonObject.put("ep", epObject)
                jsonObject.put("dei", PartPerformance.getData())

                val finalJson = jsonObject.toString()
                CshLogger.d("FinalJson", finalJson)
                val secureData =
                    SecureRequestWrapper(activity).lockPayload(
                        finalJson, fileName, exchangeData?.sourceName
                    )
                // The !! on key and data throws when lockPayload leaves either null. That, like
                // any other exception here, is caught below and result is never called. isPquote
                // defaults to true when no setup is given.
                val quoteRequestData = QuoteRequestData(
                    secureData.key!!, secureData.data!!, exchangeData?.pinCode.orEmpty(), "",
                    true, exchangeData?.isPquote ?: true, transactionId,
                    exchangeSetup?.tempImei?.split("|")?.first(),
                    PreferenceUtils(activity).getString(PREF_AGENT, "")
                )

                result.invoke(quoteRequestData, "")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Replaces the callback that build stored, and later errors and results use the new
         * callback.
         */
        @Keep
        fun resetResultCallback(result: CompressedDiagnoCallback) {
            resultCallback = result
        }

        /**
         * A null setup is ignored, keeping both the memory copy and the stored file unchanged.
         */
        @Keep
        fun setExchangeSetup(context: Context, exchangeSetup: ExchangeSetup?) {
            exchangeSetup?.let {
                this.exchangeSetup = exchangeSetup
                BundleDataStoreHelper.INSTANCE.saveBundleData(
                    EXCHANGE_SETUP_FILE,
                    context,
                    mapOf(EXCHANGE_SETUP to exchangeSetup)
                )
            }
        }

        /**
         * fileName changes only when a name was stored. The other four fields are assigned even
         * when absent, so a Bundle without them sets them to null.
         */
        @JvmName("restoreSate\$diagno_release")
        internal fun restoreSate(savedInstanceState: Bundle) {

            savedInstanceState.getString(FILE_NAME)?.let {
                fileName = DERFileName.getFilename(it)
            }
            savedInstanceState.getString(SOURCE).let {
                source = it
            }
            savedInstanceState.getString(SESSION_ID).let {
                sessionId = it
            }
            savedInstanceState.getString(IMEI_INTERNAL).let {
                imeiInternal = it
            }
            savedInstanceState.getString(UDID_INTERNAL).let {
                udidInternal = it
            }
        }

        /**
         * fileName is stored by its enum name, which restoreSate maps back with
         * DERFileName.getFilename.
         */
        @JvmName("saveState\$diagno_release")
        internal fun saveState(diagnoViewModelBundle: Bundle) {
            diagnoViewModelBundle.putString(SOURCE, source)
            diagnoViewModelBundle.putString(FILE_NAME, fileName.name)
            diagnoViewModelBundle.putString(SESSION_ID, sessionId)
            diagnoViewModelBundle.putString(IMEI_INTERNAL, imeiInternal)
            diagnoViewModelBundle.putString(UDID_INTERNAL, udidInternal)
        }
    }
}
