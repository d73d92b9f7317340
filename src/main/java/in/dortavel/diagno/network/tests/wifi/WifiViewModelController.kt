/*
 * Gathers the Wi-Fi diagnostic result for one test key. getWifiState looks up WifiManager and
 * fails with NOT_SUPPORTED if it is unavailable. When Wi-Fi is already on, it reports capabilities
 * and connection readings straight away; otherwise checkRemainingWifiCases decides what happens.
 * That path either asks the caller to open system settings, switches Wi-Fi on and back off itself
 * on older API levels when CHANGE_WIFI_STATE is granted, or posts a failure. Results leave only
 * through the supplied callbacks, and each run ends in exactly one completion state, except when
 * the settings callback is invoked, which leaves completion to the caller.
 */
package `in`.dortavel.diagno.network.tests.wifi

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import androidx.annotation.Keep
import com.google.gson.Gson
import `in`.dortavel.diagno.core.controllers.BaseDiagnoseController
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.permission.PermissionHelper
import `in`.dortavel.diagno.core.types.DiagnoState

@Keep
class WifiViewModelController(
    private val testKey: String,
    val application: Application,
    private val resultKey: String
) : BaseDiagnoseController() {

    companion object {
        /**
         * These sentinel values are sent when a reading throws; INVALID_RSSI is also what marks an
         * RSSI reading as a failure.
         */
        private const val FREQUENCY_UNKNOWN = -1
        private const val INVALID_RSSI = -127
        private const val LINK_SPEED_UNKNOWN = -1
    }

    /**
     * Called only when Wi-Fi is off. Every branch either invokes onShowSystemSetting or posts one
     * result followed by one completion state.
     */
    private fun checkRemainingWifiCases(
        isWiFiRequested: Boolean,
        onShowSystemSetting: () -> Unit,
        onEventCallback: (DiagnoseResult) -> Unit,
        onCompletedCallback: (DiagnoState) -> Unit,
        wifiManager: WifiManager,
        isInteractionAutomatic: () -> Boolean
    ) {
        // From Android 10 an app can no longer toggle Wi-Fi itself, so settings are offered once.
        // A second pass with isWiFiRequested true means the user came back with Wi-Fi still off,
        // which gives a NONE failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!isWiFiRequested) {
                onShowSystemSetting.invoke()
            } else {
                onEventCallback(
                    DiagnoseResult(
                        testKey,
                        resultKey,
                        TestResultStatus.FAIL(ResultFailReason.NONE)
                    )
                )
                onCompletedCallback(DiagnoState.Failed)
            }
        } else if (PermissionHelper.hasPermission(
                application,
                Manifest.permission.CHANGE_WIFI_STATE
            )
        ) {
            // Wi-Fi is switched on and read back to confirm it took effect. The data is then
            // collected, and Wi-Fi is switched off again, so the device ends up in the state the
            // run found it in.
            wifiManager.isWifiEnabled = true
            if (wifiManager.isWifiEnabled) {
                postWifiResultAndInfo(wifiManager, onEventCallback)
                wifiManager.isWifiEnabled = false
                onCompletedCallback(DiagnoState.Completed)
            } else {
                onEventCallback(
                    DiagnoseResult(
                        testKey,
                        resultKey,
                        TestResultStatus.FAIL(ResultFailReason.NONE)
                    )
                )
                onCompletedCallback(DiagnoState.Failed)
            }
        } else if (isInteractionAutomatic.invoke() && isWiFiRequested.not()) {
            onShowSystemSetting.invoke()
        } else {
            onEventCallback(
                DiagnoseResult(
                    testKey,
                    resultKey,
                    TestResultStatus.FAIL(reason = ResultFailReason.PERMISSION_DENIED)
                )
            )
            onCompletedCallback(DiagnoState.Failed)
        }
    }

    /**
     * Each reading has its own try block, so a failure in one still lets the later readings be
     * posted. A null manager posts nothing at all.
     */
    private fun postWifiInfo(
        wifiManager: WifiManager?, onEventCallback: (DiagnoseResult) -> Unit
    ) {
        if (wifiManager != null) {
            try {
                val rssi = wifiManager.connectionInfo.rssi
                // An RSSI equal to -127 is reported as a FAIL; any other value is reported as
                // SUCCESS and carries the raw dBm value.
                onEventCallback(
                    DiagnoseResult(
                        testKey,
                        "wss",
                        if (rssi == INVALID_RSSI) TestResultStatus.FAIL(ResultFailReason.NONE) else TestResultStatus.SUCCESS,
                        rssi
                    )
                )
            } catch (e: Exception) {
                onEventCallback(
                    DiagnoseResult(
                        testKey, "wss", TestResultStatus.SUCCESS, value = INVALID_RSSI
                    )
                )
            }
            try {
                val linkSpeed = wifiManager.connectionInfo.linkSpeed
                onEventCallback(
                    DiagnoseResult(
                        testKey, "wls", TestResultStatus.SUCCESS, value = linkSpeed
                    )
                )
            } catch (e: Exception) {
                onEventCallback(
                    DiagnoseResult(
                        testKey, "wls", TestResultStatus.SUCCESS, value = LINK_SPEED_UNKNOWN
                    )
                )
            }
            try {
                val frequency = wifiManager.connectionInfo.frequency
                onEventCallback(
                    DiagnoseResult(
                        testKey, "wss", TestResultStatus.SUCCESS, value = frequency
                    )
                )
            } catch (e: Exception) {
                onEventCallback(
                    DiagnoseResult(
                        testKey,
                        "wss",
                        TestResultStatus.SUCCESS,
                        value = FREQUENCY_UNKNOWN
                    )
                )
            }
        }
    }

    /**
     * Posts the capability result under resultKey first, then the connection readings from
     * postWifiInfo.
     */
    @SuppressLint("MissingPermission")
    private fun postWifiResultAndInfo(
        wifiManager: WifiManager, onEventCallback: (DiagnoseResult) -> Unit
    ) {
        // Capability flags and the comma-joined scanned SSIDs are sent as one JSON string in
        // extraData. An empty scan gives an empty "Scanned List".
        val wifiCapabilitiesMap = HashMap<String, Any>().apply {
            put("5 GHz Band Supported", wifiManager.is5GHzBandSupported)
            put("P2p Supported", wifiManager.isP2pSupported)
            put("Tunnel link Supported", wifiManager.isTdlsSupported)
            put("Enhanced Power Reporting Supported", wifiManager.isEnhancedPowerReportingSupported)
        }
        // Only the SSID of each scan result is kept.
        val scanedList = wifiManager.scanResults.map {
            it.SSID
        }
        // For example, scan results named A and B give "A,B".
        wifiCapabilitiesMap["Scanned List"] = scanedList.joinToString(",")
        onEventCallback(
            DiagnoseResult(
                testKey,
                resultKey,
                TestResultStatus.SUCCESS,
                extraData = Gson().toJson(wifiCapabilitiesMap)
            )
        )
        postWifiInfo(wifiManager, onEventCallback)
    }

    /**
     * The entry point. onPushData can be called several times in one run, while onComplete is
     * called at most once, and not at all when enableWifi is invoked.
     */
    fun getWifiState(
        onPushData: (DiagnoseResult) -> Unit,
        isManualInteractionAllowed: () -> Boolean,
        enableWifi: () -> Unit,
        isWiFiRequested: Boolean,
        onComplete: (DiagnoState) -> Unit
    ) {
        // A failed lookup or a failed cast is handled the same way as a missing service.
        val wifiManager: WifiManager? = try {
            application.getSystemService(Context.WIFI_SERVICE) as WifiManager
        } catch (e: Exception) {
            null
        }
        if (wifiManager == null) {
            onPushData(
                DiagnoseResult(
                    testKey, resultKey, TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED)
                )
            )
            onComplete(DiagnoState.Failed)
            return
        }
        // When Wi-Fi is already on, nothing is toggled and the run completes immediately.
        if (wifiManager.isWifiEnabled) {
            postWifiResultAndInfo(wifiManager, onPushData)
            onComplete(DiagnoState.Completed)
        } else {
            checkRemainingWifiCases(
                isWiFiRequested,
                enableWifi,
                onPushData,
                onComplete,
                wifiManager,
                isManualInteractionAllowed
            )
        }
    }
}
