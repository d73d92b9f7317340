/*
 * Runs a fixed chain of readiness checks on each invoke and stops at the first one that needs
 * action: internet access, the permission list, power saving, Bluetooth, location settings and
 * finally SIM state. A failing check either sets one of the Compose MutableState flags or launches
 * one of the three ActivityResultLaunchers, then returns, so a later check runs only on a call
 * where every earlier one passed. sdkConfig's permissionList and simValidation decide which of the
 * Bluetooth, location and SIM checks apply, and cecViewModel reports whether Bluetooth or location
 * was already asked for. onGranted is reached only when no step returns early.
 */
package app.lifecycle

import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.State
import app.cec.screens.Empty
import app.compose.state.ListItemState
import app.diagno.viewmodel2.ViewModelResultMapper
import app.hardware.util.HardwareUtils
import app.telephony.SimUtils
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import crashlytics.CrashlyticsDispatcher
import `in`.dortavel.cdp.common.api.response.LegoSdkConfigResponse
import `in`.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel
import kotlin.jvm.internal.Ref
import `in`.dortavel.cec.app.R

/**
 * Checks the permissions and device settings the flow needs, asks for what is missing
 * and calls [onGranted] once everything is in place.
 */
internal class PermissionRequestAction(
    private val context: Context,
    private val sdkConfig: LegoSdkConfigResponse?,
    private val cecViewModel: CecPermissionViewModel,
    private val bluetoothRequestState: Ref.BooleanRef,
    private val bluetoothLauncher: ActivityResultLauncher<android.content.Intent>,
    private val locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest>,
    private val onGranted: () -> Unit,
    private val unsupportedState: androidx.compose.runtime.MutableState<Boolean>,
    private val permissionStates: State<List<ListItemState>>,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>,
    private val rationaleState: androidx.compose.runtime.MutableState<Boolean>,
    private val gpsUnavailableState: androidx.compose.runtime.MutableState<Boolean>,
    private val simErrorTitleState: androidx.compose.runtime.MutableState<String>,
    private val simErrorMessageState: androidx.compose.runtime.MutableState<String>,
    private val showDialogState: androidx.compose.runtime.MutableState<Boolean>
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val context = context
        if (!HardwareUtils.hasValidInternetAccess(context)) {
            unsupportedState.value = true
            return
        }

        val items = permissionStates.value
        val toRequest = ArrayList<ListItemState>()
        val needsRationale = ArrayList<ListItemState>()

        // Only items whose count is 1 are considered. A selected item is requested, and an
        // unselected item that is not expanded needs a rationale. An item that is unselected but
        // expanded is skipped and blocks nothing.
        for (item in items) {
            if (item.count == 1) {
                if (item.selected.value as Boolean) {
                    toRequest.add(item)
                } else if (!(item.expanded.value as Boolean)) {
                    needsRationale.add(item)
                }
            }
        }

        // Requests take priority over the rationale. The items lists of all selected entries are
        // flattened into one array, duplicates kept, and sent in a single launch.
        if (toRequest.isNotEmpty()) {
            val permissions = ArrayList<String>()
            for (p in toRequest) {
                permissions.addAll(p.items as List<String>)
            }
            val itemsArray = permissions.toTypedArray()
            permissionLauncher.launch(itemsArray)
            return
        }

        if (needsRationale.isNotEmpty()) {
            rationaleState.value = true
            return
        }

        // Reached only when no permission item is waiting for a request or a rationale.
        if (!HardwareUtils.isNotPowerSaving(context)) {
            gpsUnavailableState.value = true
            return
        }

        val sdk = sdkConfig
        val cecVm = cecViewModel
        if (sdk != null) {
            val permList = sdk.permissionList
            if (permList != null && permList.contains("Bluetooth")) {
                val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                val adapter = bluetoothManager?.adapter
                // A missing adapter is treated like a switched-off one, so a device without
                // Bluetooth also enters this branch.
                if (adapter == null || !adapter.isEnabled) {
                    val bluetoothRequested = cecVm.getBluetoothRequested()
                    var handled = false
                    if (!bluetoothRequested) {
                        val sdkInt = Build.VERSION.SDK_INT
                        // Up to API 32 the adapter can be switched on directly; only ask the user if that fails
                        val canEnable = if (sdkInt <= 32 && adapter != null) !adapter.enable() else true
                        // The system prompt is launched only if the view model records no earlier
                        // request, bluetoothRequestState.element is false and BLUETOOTH_CONNECT is
                        // granted. If any of these fails, handled stays false and the flow goes on
                        // to the location step with Bluetooth still off.
                        if (canEnable && !bluetoothRequestState.element) {
                            val hasBtConnect = androidx.core.content.ContextCompat.checkSelfPermission(
                                context,
                                "android.permission.BLUETOOTH_CONNECT"
                            ) == 0
                            if (hasBtConnect) {
                                val intent = android.content.Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                                intent.addFlags(67108864)
                                bluetoothLauncher.launch(intent)
                                handled = true
                            }
                        }
                    }
                    if (handled) return
                }
            }
        }

        // With a null sdkConfig, or a list without "Location", the whole location step is skipped.
        val hasLocationPerms = if (sdk != null) sdk.permissionList?.contains("Location") == true else false
        if (hasLocationPerms) {
            var gpsProvider = false
            // This check goes through the application context. Any exception leaves gpsProvider
            // false, which sends the flow into the wider check below instead of skipping it.
            try {
                val appCtx = context.getApplicationContext()
                val lm = appCtx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                gpsProvider = lm.isProviderEnabled("gps")
            } catch (ignored: Exception) {
            }

            if (!gpsProvider) {
                var locationEnabled = false
                try {
                    val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val gps = lm.isProviderEnabled("gps")
                    val network = lm.isProviderEnabled("network")
                    val passive = lm.isProviderEnabled("passive")
                    var highAccuracyEnabled = false
                    // From API 29, a non-zero location_mode secure setting also counts as enabled,
                    // even when no provider reports enabled.
                    if (Build.VERSION.SDK_INT >= 29) {
                        try {
                            highAccuracyEnabled =
                                android.provider.Settings.Secure.getInt(context.getContentResolver(), "location_mode", 0) != 0
                        } catch (se: android.provider.Settings.SettingNotFoundException) {
                            highAccuracyEnabled = false
                        }
                    }
                    locationEnabled = gps || network || passive || highAccuracyEnabled
                } catch (ignored: Exception) {
                }

                // The settings check starts only when no source is enabled and the view model
                // reports no earlier location request. The method then returns without waiting for
                // the task, and the listeners handle its outcome.
                if (!locationEnabled && !cecVm.getLocationRequested()) {
                    val interval = 10000L
                    val priority = 100
                    val minUpdateInterval = 1000L
                    val maxUpdateDelay = 0L

                    // With these values the request gets a minimum update interval of min(1000,
                    // 10000) = 1000 ms and a maximum update delay of max(0, 10000) = 10000 ms, on
                    // a 10000 ms interval.
                    val resolution = Math.min(minUpdateInterval, interval)
                    val delay = Math.max(maxUpdateDelay, interval)

                    val locationRequest = LocationRequest.Builder(priority, interval).setMinUpdateIntervalMillis(resolution).setMaxUpdateDelayMillis(delay).build()

                    val requests = ArrayList<LocationRequest>()
                    requests.add(locationRequest)

                    val settingsClient = LocationServices.getSettingsClient(context)
                    val settingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(requests).build()
                    val task = settingsClient.checkLocationSettings(settingsRequest)

                    val success = CrashlyticsDispatcher(11, ViewModelResultMapper(17))
                    task.addOnSuccessListener(success)

                    // The failure listener is handed locationSettingsLauncher.
                    val failure = Empty(28, this@PermissionRequestAction.locationSettingsLauncher)
                    task.addOnFailureListener(failure)
                    return
                }
            }
        }

        // A simValidation of null or true keeps the check on. A null sdkConfig gives null !=
        // false, which is true, so SIM validation also runs when there is no config.
        val simCheckEnabled = sdk?.simValidation != false
        var simValidationPass = !simCheckEnabled
        if (!simValidationPass) {
            val permList = if (sdk != null) sdk.permissionList else null
            // True only when a permission list exists and lacks "Sim". A null list gives null ==
            // false, which is false, so the SIM state is still read.
            val useSystemSim = permList?.contains("Sim") == false

            if (useSystemSim || !cecVm.isDeviceSimSupport(context)) {
                simValidationPass = true
            } else {
                val tm = context.getSystemService(android.content.Context.TELEPHONY_SERVICE) as TelephonyManager
                val allowedStates = listOf(5, 11)

                // sim1 starts from the TelephonyManager value and sim2 from 0, and a
                // readSimProperty result replaces either only when it is non-empty. Any exception
                // while reading the Gemini properties retries both slots with the plain property
                // name, and a failure there keeps the values already set.
                var sim1 = tm.getSimState()
                var sim2 = 0
                try {
                    val m1 = SimUtils.readSimProperty(context, 0, "getSimStateGemini")
                    if (!TextUtils.isEmpty(m1)) sim1 = Integer.parseInt(m1)
                    val m2 = SimUtils.readSimProperty(context, 1, "getSimStateGemini")
                    if (!TextUtils.isEmpty(m2)) sim2 = Integer.parseInt(m2)
                } catch (e: Exception) {
                    try {
                        val m1 = SimUtils.readSimProperty(context, 0, "getSimState")
                        if (!TextUtils.isEmpty(m1)) sim1 = Integer.parseInt(m1)
                        val m2 = SimUtils.readSimProperty(context, 1, "getSimState")
                        if (!TextUtils.isEmpty(m2)) sim2 = Integer.parseInt(m2)
                    } catch (ignored: Exception) {
                    }
                }

                val sim1Allowed = allowedStates.contains(sim1)
                // A missing Resources object counts as multi-SIM not required.
                val multiSimRequired = context.getResources()?.getBoolean(R.bool.multi_sim_required) ?: false

                // Both slots must pass here, but an unread second slot (sim2 of 0) passes. For
                // example, sim1 = 5 and sim2 = 0 is granted, while sim1 = 1 and sim2 = 0 shows the
                // sim_error_title dialog.
                if (multiSimRequired) {
                    val sim2Allowed = if (sim2 != 0) allowedStates.contains(sim2) else true
                    if (!sim1Allowed || !sim2Allowed) {
                        simErrorTitleState.value = context.getString(R.string.sim_error_title)
                        simErrorMessageState.value = context.getString(R.string.sim_error_message)
                        showDialogState.value = true
                        return
                    }
                    onGranted()
                    return
                }

                // Without the multi-SIM requirement one allowed slot is enough, but a sim2 of 0
                // now fails. So sim1 = 1 and sim2 = 0 shows the sim_missing_title dialog, while
                // sim1 = 1 and sim2 = 11 is granted.
                val sim2Allowed = if (sim2 != 0) allowedStates.contains(sim2) else false
                if (!sim1Allowed && !sim2Allowed) {
                    simErrorTitleState.value = context.getString(R.string.sim_missing_title)
                    simErrorMessageState.value = context.getString(R.string.sim_error_message)
                    showDialogState.value = true
                    return
                }

                onGranted()
                return
            }
        }

        // Reached when SIM validation is off, the permission list lacks "Sim", or the view model
        // reports that the device has no SIM support.
        onGranted()
    }
}
