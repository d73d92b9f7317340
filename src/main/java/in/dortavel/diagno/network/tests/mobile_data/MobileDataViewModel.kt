/*
 * Runs a mobile-data diagnostic as a test view model. Starting registers Wi-Fi, connectivity and
 * cellular watchers on a lazily built MobileDataChecker, and resuming launches its check. The
 * checker reports back through an error callback, which shows an alert, or a completion callback,
 * which posts a DiagnoseResult under "md" and stops the test. Stopping first checks whether Wi-Fi
 * was on when watching began and is now off, and gets it back on before unregistering everything.
 * Repeat counters kept by the base class cap alerts, check runs and trips to settings.
 */
package `in`.dortavel.diagno.network.tests.mobile_data

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.PermissionItem
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.network.ConnectivityPermissions
import `in`.dortavel.diagno.network.R
import `in`.dortavel.localization.core.LocalizationUtility
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import permissions.NetworkPermissions
import settings.WifiSettingTarget
import app.telephony.LegacyMobileDataListener
import app.telephony.MobileDataCallback
import app.telephony.MobileDataChecker

class MobileDataViewModel(
    application: Application,
    saveState: SavedStateHandle,
) : BaseTestViewModel(application, saveState) {

    /**
     * Built on first access. createController hands it this view model, so the checker's messages
     * reach showControllerError and its completion reaches onComplete.
     */
    val controller: MobileDataChecker by lazy { createController(application, this) }

    /**
     * Set in registerNetworkReceivers from the checker's Wi-Fi state. onStop compares against it
     * to spot Wi-Fi that was switched off during the test.
     */
    private var isWifiEnabledInStarting = false
    /**
     * Only the S-and-later TelephonyCallback registration uses this executor, and onCleared shuts
     * it down.
     */
    private val telephonyExecutor = Executors.newSingleThreadExecutor()
    override val resultKey: String get() = "md"
    /**
     * Kept as a function value so createController can pass the same completion path to the
     * checker. It runs finishWithResult, which posts the result and then stops.
     */
    private val onComplete: (DiagnoState, TestResultStatus) -> Unit = { state, result -> finishWithResult(state, result) }

    override fun onResume(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // The resume action is retryOrFail, which either reruns the check or fails the test.
        super.onResume(state, onEvent(onChange) { retryOrFail(this) })
    }

    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // The start action is registerNetworkReceivers, which wires the checker's watchers.
        super.onStart(state = state, onChange = onEvent(onChange) { registerNetworkReceivers(this) })
    }

    override fun onStop(state: DiagnoState, shouldExit: Boolean?, onChange: (Boolean) -> Unit) {
        // retryAfterSettings bumps this count before stopping. After two trips to settings (count
        // 2), stopping skips the Wi-Fi restore and goes straight to unregistering.
        if (getRepeatCount(OPEN_SETTING_KEY) < 2) {
            // A missing or failing Wi-Fi service gives null. Null never equals false, so the
            // restore branch is then skipped.
            val wifiManager = try {
                getApplication<Application>().getSystemService(Context.WIFI_SERVICE) as? WifiManager
            } catch (e: Exception) {
                null
            }
            // This needs Wi-Fi on at start and off now. For example, the test starts with Wi-Fi
            // on, the user disables it, and then stopping takes this branch.
            if (wifiManager?.isWifiEnabled == false && isWifiEnabledInStarting) {
                when {
                    // From Q onward the user is asked instead. The alert's button leads to
                    // showWifiSettingsPrompt, which pauses the test pending the Wi-Fi setting.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        val application = getApplication<Application>()
                        showAlertMessage(
                            null,
                            LocalizationUtility.getLocalizedResources(application, application.resources)
                                .getString(R.string.com_wifi_changed_message),
                            LocalizationUtility.getLocalizedResources(application, application.resources)
                                .getString(R.string.wifi_settings_button),
                            { showWifiSettingsPrompt(this, state) },
                            null,
                            {
                                // The alert's last action finishes the stop that was deferred: it
                                // unregisters, then calls the base onStop.
                                controller.unregisterAll()
                                super.onStop(state, shouldExit, onChange)
                            }
                        )
                        // Returning here leaves the receivers registered and the base stop undone
                        // until that alert action runs.
                        return
                    }

                    else -> {
                        (getApplication<Application>().getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.apply {
                            // Below Q the app turns Wi-Fi back on itself. If there is no
                            // WifiManager, the elvis returns without unregistering or calling the
                            // base onStop.
                            isWifiEnabled = true
                        } ?: return
                    }
                }
            }
        }
        controller.unregisterAll()
        // A skipped test also resolves any pending custom UI event as false and clears it, so its
        // callback does not outlive the test.
        if (state == DiagnoState.Skipped) {
            customUIEvent.value?.onResolved?.invoke(false)
            customUIEventLive.value = null
        }
        super.onStop(state, shouldExit, onChange)
    }

    override fun onPause(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // Every pause drops the pending custom UI event, resolving it as false. This includes the
        // pause from showWifiSettingsPrompt.
        customUIEvent.value?.onResolved?.invoke(false)
        customUIEventLive.value = null
        super.onPause(state, onChange)
    }

    override fun onCleared() {
        // Stops the thread that delivers TelephonyCallback events.
        telephonyExecutor.shutdown()
        super.onCleared()
    }

    companion object {

        /**
         * Repeat-count key for trips to Wi-Fi settings. It is read in onStop and bumped in
         * retryAfterSettings.
         */
        private const val OPEN_SETTING_KEY: String = "open_setting"

        /**
         * Exposes the permission lookup as a function value. It asks ConnectivityPermissions for
         * ACCESS_NETWORK_STATE only.
         */
        @JvmField
        val requiredPermission: (Context) -> Array<PermissionItem> = ::getRequiredPermissions

        @JvmStatic
        fun createController(
            application: Application,
            viewModel: MobileDataViewModel,
        ): MobileDataChecker = MobileDataChecker(
            application,
            viewModel,
            { msg -> application.showControllerError(viewModel, msg) },
            viewModel.onComplete,
        )

        private fun Application.showControllerError(
            viewModel: MobileDataViewModel,
            message: String,
        ) {
            // The count is kept under "alert". Counts 0, 1 and 2 each show an alert and bump the
            // count. The fourth message, seen at count 3, fails the test with reason NONE.
            if (viewModel.getRepeatCount("alert") > 2) {
                viewModel.onComplete(
                    DiagnoState.Failed,
                    TestResultStatus.FAIL(ResultFailReason.NONE)
                )
            } else {
                viewModel.updateRepeatCount("alert")
                // Closing the alert resumes with state Resumed. Through onResume's action this
                // reruns the check or fails, and the change result is discarded.
                viewModel.showAlertMessage(
                    null,
                    message,
                    LocalizationUtility.getLocalizedResources(this, resources).getString(R.string.com_close),
                    { viewModel.resumeAfterAlert() }
                )
            }
        }

        private fun MobileDataViewModel.resumeAfterAlert() {
            onResume(DiagnoState.Resumed, ::ignoreSettingsResult)
        }

        private fun ignoreSettingsResult(ignored: Boolean?) {}

        private fun MobileDataViewModel.retryAfterSettings(state: DiagnoState) {
            // The count is bumped before stopping, so the stop's Wi-Fi check already sees the new
            // value.
            updateRepeatCount(OPEN_SETTING_KEY)
            onStop(state, shouldExit = true, ::ignoreStopResult)
        }

        private fun ignoreStopResult(ignored: Boolean?) {}

        private fun ignoreAlertResult(ignored: Boolean?) {}

        private fun getRequiredPermissions(context: Context): Array<PermissionItem> =
            ConnectivityPermissions.INSTANCE.getPermissions(context, NetworkPermissions.ACCESS_NETWORK_STATE)

        @JvmStatic fun MobileDataViewModel.finishWithResult(
            state: DiagnoState,
            result: TestResultStatus,
        ) {
            // The result is posted before the stop. The stop passes shouldExit as true and ignores
            // its change result.
            postResult(DiagnoseResult(id, resultKey, result))
            onStop(state, shouldExit = true, ::ignoreAlertResult)
        }

        private fun retryOrFail(viewModel: MobileDataViewModel) {
            // Counts 0, 1 and 2 under resultKey launch a check, and 3 or more fails. Nothing here
            // changes that count.
            if (viewModel.getRepeatCount(viewModel.resultKey) < 3) {
                // Launched in viewModelScope, so a running check is cancelled when the view model
                // is cleared.
                viewModel.viewModelScope.launch { viewModel.controller.runCheck() }
            } else {
                viewModel.onComplete(DiagnoState.Failed, TestResultStatus.FAIL(ResultFailReason.NONE))
            }
        }

        @JvmStatic
        fun showWifiSettingsPrompt(viewModel: MobileDataViewModel, state: DiagnoState) {
            // Pausing with a Pending SystemSetting state for WifiSettingTarget carries
            // retryAfterSettings with the original state as its third argument.
            viewModel.onPause(
                state = DiagnoState.Pending(
                    StatusPendingReason.SystemSetting(WifiSettingTarget()),
                    null,
                    { viewModel.retryAfterSettings(state) }
                ),
                onChange = {}
            )
        }

        /** The settings prompt's answer (MultiDispatchFunction arity 2): counts the trip and stops. */
        @JvmStatic
        fun updateDiagnoState(viewModel: MobileDataViewModel, state: DiagnoState, result: Boolean) =
            viewModel.retryAfterSettings(state)

        /** The checker's message (MultiDispatchFunction arity 3): an alert, or failure after three. */
        @JvmStatic
        fun handleNetworkResult(viewModel: MobileDataViewModel, application: Application, message: String) =
            application.showControllerError(viewModel, message)
    }

    private fun registerNetworkReceivers(viewModel: MobileDataViewModel) {
        viewModel.controller.apply {
            val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
            telephonyManager = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // Create phone state listeners
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Listener objects are created here for the API levels that register them below.
                // Before P neither is built and the content observer is used instead.
                customPhoneStateListener = LegacyMobileDataListener(this)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                userMobileDataStateListener = MobileDataCallback(this)
            }

            // Set initial states
            isWifiEnabled = wifiManager?.wifiState == WifiManager.WIFI_STATE_ENABLED
            // Cellular connectivity starts equal to whether mobile data is enabled. Later watcher
            // callbacks can change either value.
            isMobileDataEnabled = computeMobileDataState()
            isCellularConnected = isMobileDataEnabled
        }

        // Evaluate Wifi State on start of test.
        viewModel.isWifiEnabledInStarting = viewModel.controller.isWifiEnabled

        viewModel.controller.apply {
            // Register Connectivity Receiver
            app.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

            // Register Wi-Fi State Receiver
            app.registerReceiver(wifiStateReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
            // Register Cellular State Listener
            when {
                // One cellular watcher per API level: TelephonyCallback from S, PhoneStateListener
                // on P to R, and a content observer on dataUri before P. Each branch uses
                // the listener created above for that level.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    // Registrations share this view model's single-thread executor, so callbacks
                    // arrive off the main thread.
                    telephonyManager?.registerTelephonyCallback(
                        viewModel.telephonyExecutor,
                        userMobileDataStateListener
                    )
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    telephonyManager?.listen(
                        customPhoneStateListener,
                        PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
                    )
                }
                else -> {
                    // Before P, a content observer on dataUri watches for changes, with descendant
                    // URIs included.
                    app.contentResolver.registerContentObserver(dataUri, true, platformObserver)
                }
            }

            // Reset on every start, so the value from an earlier run does not carry into this one.
            hasReportedOnce = false
        }
    }
}
