/*
 * Decides a mobile data diagnostic from connectivity flags written by its two
 * ConnectivityReceivers, and reports through onMessage and onComplete. runCheck reads the flags.
 * On every outcome except cellular-only, it posts a localized message on the first call and
 * reports failure on any later call, because hasReportedOnce is shared across those branches. The
 * cellular-only case hands off to a DiagnoTaskContinuation coroutine kept in monitorJob.
 * unregisterAll removes the receivers, cancels the job and removes the SDK-specific telephony or
 * settings listener.
 */
package app.telephony

import android.app.Application
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.lifecycle.viewModelScope
import app.diagno.actions.DiagnoTaskContinuation
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.network.tests.mobile_data.MobileDataViewModel
import `in`.dortavel.localization.core.LocalizationUtility
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import `in`.dortavel.cec.app.R

class MobileDataChecker(
    val app: Application,
    val viewModel: MobileDataViewModel,
    val onMessage: (String) -> Unit,
    val onComplete: (DiagnoState, TestResultStatus) -> Unit
) {
    var wifiManager: WifiManager? = null
    var isWifiEnabled = false
    var isCellularConnected = false
    var isMobileDataEnabled = false
    var hasReportedOnce = false

    /**
     * On API 31 and up, this must be assigned before unregisterAll runs while telephonyManager is
     * non-null. On API 28 to 30, the same holds for customPhoneStateListener.
     */
    lateinit var userMobileDataStateListener: MobileDataCallback
    lateinit var customPhoneStateListener: LegacyMobileDataListener

    var monitorJob: Job? = null
    var telephonyManager: TelephonyManager? = null
    /**
     * Mode 1 makes this receiver handle wifi state broadcasts. connectivityReceiver, built with
     * mode 0, handles connectivity changes.
     */
    internal val wifiStateReceiver =
        ConnectivityReceiver(this, 1)
    internal val connectivityReceiver =
        ConnectivityReceiver(this, 0)
    val dataUri = Settings.Global.getUriFor("mobile_data")
    val platformObserver = SettingsObserver(this, Handler(Looper.getMainLooper()), 0)

    suspend fun runCheck() {
        delay(100L)
        // If no cellular transport was seen, the mobile data setting is used instead. For example,
        // cellular false, data enabled true and wifi off leads to the cellular-only branch and the
        // monitor job.
        if (!isCellularConnected) {
            isCellularConnected = isMobileDataEnabled
        }
        if (isCellularConnected || isWifiEnabled) {
            if (isCellularConnected && isWifiEnabled) {
                if (hasReportedOnce) {
                    onComplete(DiagnoState.Failed, TestResultStatus.FAIL(ResultFailReason.NONE))
                } else {
                    hasReportedOnce = true
                    onMessage(LocalizationUtility.getLocalizedResources(app,
                        app.resources).getString(R.string.mobile_data_on))
                }
            } else if (isWifiEnabled) {
                if (hasReportedOnce) {
                    onComplete(DiagnoState.Failed, TestResultStatus.FAIL(ResultFailReason.NONE))
                } else {
                    hasReportedOnce = true
                    onMessage(LocalizationUtility.getLocalizedResources(app,
                        app.resources).getString(R.string.mobile_data_off))
                }
            } else {
                monitorJob = viewModel.viewModelScope.launch(
                    block = DiagnoTaskContinuation(this, null, 9)
                )
            }
        } else if (hasReportedOnce) {
            onComplete(DiagnoState.Failed, TestResultStatus.FAIL(ResultFailReason.NONE))
        } else {
            hasReportedOnce = true
            onMessage(LocalizationUtility.getLocalizedResources(app,
                app.resources).getString(R.string.mobile_data_unknown))
        }
    }

    fun unregisterAll() {
        val ctx = app
        monitorJob?.cancel()
        
        // unregisterReceiver throws if the receiver was never registered. Each call is wrapped and
        // its failure ignored, so the later cleanup steps still run.
        try {
            ctx.unregisterReceiver(connectivityReceiver)
        } catch (e: Exception) {
        }
        
        try {
            ctx.unregisterReceiver(wifiStateReceiver)
        } catch (e: Exception) {
        }
        
        val sdkInt = android.os.Build.VERSION.SDK_INT
        if (sdkInt >= 31) {
            telephonyManager?.unregisterTelephonyCallback(userMobileDataStateListener)
        } else if (sdkInt >= 28) {
            telephonyManager?.listen(customPhoneStateListener, PhoneStateListener.LISTEN_NONE)
        } else {
            ctx.contentResolver.unregisterContentObserver(platformObserver)
        }
    }

    fun computeMobileDataState(): Boolean {
        return try {
            // Reads the data-enabled state by reflection. A missing method, a null
            // telephonyManager or any other failure prints the stack trace and yields false.
            val method = TelephonyManager::class.java.getMethod("getDataEnabled")
            method.invoke(telephonyManager) as Boolean
        } catch (cause: Exception) {
            cause.printStackTrace()
            false
        }
    }
}
