/*
 * Routes system broadcasts to whichever test screen or controller registered this receiver. These
 * cover Bluetooth adapter state, phone call state, connectivity, power, USB attach, screen on/off,
 * ringer mode, system dialog closing, Wi-Fi, battery, location and power-save changes. The integer
 * fixed at construction selects one branch of onReceive, and that branch casts target to the
 * single type it expects and then reads or updates that object's fields or calls its methods.
 * Apart from the two constructor fields, all state lives in the target, so one instance serves one
 * registration. Most Bluetooth branches react only when the adapter is off, and several report
 * back through a callback held by the target.
 */
package app.systemevents

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import speaker.audio.AudioRouteHandler
import component.DeviceComponent
import app.diagnostics.base.BaseDiagnoActivity
import app.flow.TestSessionState
import callback2.CallDetectionListener
import mictest.MicManager as MicTestController
import polling.PollingTask
import ringer.RingerStateHolder
import device.screen.ScreenStateFilter
import app.context.ContextHolder
import app.speaker.SpeakerTest
import app.testing.TestDescriptor
import diagno.platform.textinput.AndroidTextInputSession
import app.tnc.ActionDispatcher
import app.tnc.TncDialogFragment
import `in`.dortavel.cdp.ui.composeScreens.tncScreen.TncViewModel
import `in`.dortavel.cdp.ui.utils.AppState
import `in`.dortavel.cdp.ui.utils.CecPreference
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.analytics.model.request.Event
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.device.tests.charge.ChargeController
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback
import `in`.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataCallback
import `in`.dortavel.diagno.network.tests.livecall.LiveCallCallback
import `in`.dortavel.diagno.sensors.ui.tests.ivr.IvrTestFragment

// One receiver shared by several screens: sourceType picks the handler, target is the object it reports to.
class SystemEventReceiver : BroadcastReceiver {
    /**
     * Fixed for the life of the instance; values 0 to 16 each have their own branch, and any other
     * value falls to the else branch.
     */
    val sourceType: Int
    /**
     * Untyped and mutable: each branch casts it to its own expected type, so an object of another
     * type makes that branch throw ClassCastException, which only branch 1 catches.
     */
    var target: Any?

    constructor() : super() {
        // The no-arg form selects the phone-state branch with no target, so a broadcast then only
        // reads the call state and changes nothing.
        this.sourceType = 1
        this.target = null
    }

    /**
     * Callers must pair the sourceType with the matching target type used in onReceive, for
     * example 13 with a ScreenStateFilter or 10 with a ChargeController.
     */
    constructor(sourceType: Int, target: Any?) : super() {
        this.sourceType = sourceType
        this.target = target
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The branch is chosen only by sourceType; each branch checks the intent's action itself
        // where it checks it at all.
        when (sourceType) {
            0 -> {
                val action = intent.action
                if (action != null) {
                    // Only the adapter state change is acted on; other actions delivered to this
                    // registration are ignored.
                    if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                        val bluetoothManager =
                            context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                        // With no Bluetooth service or adapter the whole call returns here without
                        // touching the target.
                        val adapter = bluetoothManager?.adapter ?: return
                        val receiver = target as SpeakerRouteMonitor
                        // The adapter's current state is read rather than the intent's extras, so
                        // the check reflects Bluetooth being off when the broadcast is handled.
                        if (!adapter.isEnabled) {
                            receiver.scheduleRouteCheck()
                        }
                    }
                }
            }
            1 -> {
                try {
                    // The call state arrives as a string extra; a missing extra gives null, which
                    // matches none of the three checks below.
                    val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
                    if (state == TelephonyManager.EXTRA_STATE_RINGING) {
                        // A null target skips all handling; a target of another type throws, and
                        // the catch below absorbs it.
                        val fragment = target as IvrTestFragment?
                        if (fragment != null) {
                            // Ringing starts a fresh call cycle: picked is cleared and ringing
                            // set, so the idle check below can tell an unanswered call from an
                            // answered one.
                            fragment.callPicked = false
                            fragment.ringing = true
                            val event = Event(
                                "ivr_call_received",
                                System.currentTimeMillis(),
                                null
                            )
                            // The analytics event is recorded only while the fragment has a
                            // context; otherwise it is dropped.
                            val safeContext = fragment.getContext()
                            if (safeContext != null) {
                                CDPAnalytics.INSTANCE.addEvent(event, safeContext)
                            }
                        }
                    }
                    if (state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                        val fragment = target as IvrTestFragment?
                        if (fragment != null) {
                            // Off-hook means the line is in use; marking the call as picked is
                            // left to onCallPicked.
                            fragment.onCallPicked()
                        }
                    }
                    if (state == TelephonyManager.EXTRA_STATE_IDLE) {
                        val fragment = target as IvrTestFragment?
                        if (fragment != null) {
                            // The wake lock is released on every return to idle, whether or not a
                            // call rang.
                            fragment.releaseWakeLock()
                            // Example: RINGING then IDLE with no OFFHOOK leaves ringing true and
                            // callPicked false, so the test finishes as an unanswered call; an
                            // IDLE with no earlier RINGING leaves the flags as they were.
                            if (fragment.ringing && !fragment.callPicked) {
                                fragment.finishTest()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, including a wrong target type, is printed and swallowed so it
                    // does not escape onReceive.
                    e.printStackTrace()
                }
            }
            // Branches 2, 3 and 7 run the same steps and differ only in the sourceType the caller
            // registered with.
            2 -> {
                if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    val bluetoothManager =
                        context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                    val adapter = bluetoothManager?.adapter
                    if (adapter != null) {
                        val handler = target as AudioRouteHandler
                        // While externalAudioPending is set, losing Bluetooth is ignored;
                        // otherwise the headphone is marked disconnected and any open
                        // external-audio dialog is dismissed.
                        if (!adapter.isEnabled && !handler.externalAudioPending) {
                            handler.headphoneConnected = false
                            // A null callback just skips the dismissal; a callback of another type
                            // throws here.
                            val callback = handler.callback as PrinoLiaCallback?
                            if (callback != null) {
                                callback.dismissExternalAudioDialog()
                            }
                        }
                    }
                }
            }
            3 -> {
                if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    val bluetoothManager =
                        context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                    val adapter = bluetoothManager?.adapter
                    if (adapter != null) {
                        val handler = target as AudioRouteHandler
                        if (!adapter.isEnabled && !handler.externalAudioPending) {
                            handler.headphoneConnected = false
                            val callback = handler.callback as PrinoLiaCallback?
                            if (callback != null) {
                                callback.dismissExternalAudioDialog()
                            }
                        }
                    }
                }
            }
            4 -> {
                if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    val bluetoothManager =
                        context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                    val adapter = bluetoothManager?.adapter
                    if (adapter != null) {
                        // The target must be the mic test controller, whose micType decides what
                        // losing Bluetooth means.
                        val controller = target as MicTestController
                        if (!adapter.isEnabled) {
                            // For "hm" the handset mic is stopped regardless of micBusy; for "whm"
                            // the mic is marked not ready and the dialog dismissed only while
                            // micBusy is false; any other micType does nothing.
                            if (controller.micType == "hm") {
                                controller.stopHandsetMic()
                            } else if (controller.micType == "whm" && !controller.micBusy) {
                                controller.micReady = false
                                val callback = controller.callback
                                if (callback != null) {
                                    callback.dismissExternalAudioDialog()
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                // Reads the view model through value on each broadcast, so it reflects the
                // fragment's current instance.
                val fragment = target as TncDialogFragment
                val sharedViewModel = fragment.tncViewModel
                // The noConnectivity extra defaults to false when absent, so the terms are fetched
                // whenever a broadcast does not report lost connectivity, and the fetch is skipped
                // while isTncFetched is true.
                if (intent.getBooleanExtra("noConnectivity", false) == false &&
                    !(sharedViewModel.value as TncViewModel).isTncFetched
                ) {
                    (sharedViewModel.value as TncViewModel).fetchTnc()
                }
            }
            6 -> {
                if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    val bluetoothManager =
                        context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                    val adapter = bluetoothManager?.adapter
                    if (adapter != null) {
                        // Here the speaker test re-checks its status itself, and no
                        // externalAudioPending guard applies.
                        val speakerTest = target as SpeakerTest
                        if (!adapter.isEnabled) {
                            speakerTest.postStatusCheck()
                        }
                    }
                }
            }
            7 -> {
                if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    val bluetoothManager =
                        context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                    val adapter = bluetoothManager?.adapter
                    if (adapter != null) {
                        val handler = target as AudioRouteHandler
                        if (!adapter.isEnabled && !handler.externalAudioPending) {
                            handler.headphoneConnected = false
                            val callback = handler.callback as PrinoLiaCallback?
                            if (callback != null) {
                                callback.dismissExternalAudioDialog()
                            }
                        }
                    }
                }
            }
            8 -> {
                if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    val bluetoothManager =
                        context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                    val adapter = bluetoothManager?.adapter
                    if (adapter != null) {
                        val handler = target as AudioRouteHandler
                        if (!adapter.isEnabled && !handler.externalAudioPending) {
                            handler.headphoneConnected = false
                            // Same steps as branch 2, except the callback is cast to
                            // PrinoLiaDataCallback.
                            val callback = handler.callback as PrinoLiaDataCallback?
                            if (callback != null) {
                                callback.dismissExternalAudioDialog()
                            }
                        }
                    }
                }
            }
            9 -> {
                if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    // The manager is looked up by class and asserted non-null with !!, so a null
                    // service raises NullPointerException rather than skipping; a null adapter
                    // still skips, and the callback here is a LiveCallCallback.
                    val adapter = context.getSystemService(BluetoothManager::class.java)!!
                        .adapter
                    if (adapter != null) {
                        val handler = target as AudioRouteHandler
                        if (!adapter.isEnabled && !handler.externalAudioPending) {
                            handler.headphoneConnected = false
                            val callback = handler.callback as LiveCallCallback?
                            if (callback != null) {
                                callback.dismissExternalAudioDialog()
                            }
                        }
                    }
                }
            }
            10 -> {
                val controller = target as ChargeController
                // Counts plug-in events only; a disconnect or any other action leaves the count
                // alone. Example: three connections raise pluggedInCount by 3 from its starting
                // value.
                if (intent.action == Intent.ACTION_POWER_CONNECTED) {
                    controller.pluggedInCount = controller.pluggedInCount + 1
                }
            }
            11 -> {
                // Polls on every delivery without checking the action, so the filter the caller
                // registered decides how often this runs.
                val task = target as PollingTask
                task.poll()
            }
            12 -> {
                if (intent.action == "android.hardware.usb.action.USB_DEVICE_ATTACHED") {
                    try {
                        // Unregistering first keeps later attach broadcasts from reporting the
                        // result again; the catch absorbs the error raised when this receiver is
                        // no longer registered.
                        context.unregisterReceiver(this)
                    } catch (t: Throwable) {
                    }
                    val descriptor = target as TestDescriptor
                    val testKey = descriptor.testKey
                    val resultKey = descriptor.resultKey
                    // Any attached USB device counts as a pass: the result goes out as SUCCESS
                    // with the Completed state through the descriptor's content function.
                    descriptor.content.invoke(
                        DiagnoseResult(testKey, resultKey, TestResultStatus.SUCCESS),
                        DiagnoState.Completed
                    )
                }
            }
            13 -> {
                val reader = target as ScreenStateFilter
                // Screen on and off are forwarded to the power button controller in arrival order;
                // other actions are ignored.
                if (intent.action == Intent.ACTION_SCREEN_OFF) {
                    reader.powerButtonController.onScreenOff()
                } else if (intent.action == Intent.ACTION_SCREEN_ON) {
                    reader.powerButtonController.onScreenOn()
                }
            }
            14 -> {
                val holder = target as RingerStateHolder
                val viewModel = holder.viewModel
                // A set skipNextChange consumes exactly one broadcast without reading the ringer
                // mode, and clears itself so the next one is handled.
                if (holder.skipNextChange) {
                    holder.skipNextChange = false
                } else {
                    val audioManager =
                        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // The values 0, 1 and 2 are AudioManager's silent, vibrate and normal modes;
                    // any other value, or a null viewModel, does nothing.
                    when (audioManager.ringerMode) {
                        0 -> if (viewModel != null) {
                            viewModel.onSilent()
                        }
                        1 -> if (viewModel != null) {
                            viewModel.onVibrate()
                        }
                        2 -> if (viewModel != null) {
                            viewModel.onNormal()
                        }
                    }
                }
            }
            15 -> {
                val action = intent.action
                // Only ACTION_CLOSE_SYSTEM_DIALOGS carrying a reason extra is handled; the reason
                // names the system key that closed the dialogs.
                if (action != null && action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                    val reason = intent.getStringExtra("reason")
                    if (reason != null) {
                        // Logged as an error entry for every reason that arrives, before the
                        // holder is checked.
                        CshLogger.e("hg", "action:$action,reason:$reason", null)
                        val helper = target as TestSessionState
                        val holder = helper.holder as ContextHolder?
                        if (holder != null) {
                            // Holders of kind 2 complete on the home key, all others on recent apps
                            if (reason == "recentapps") {
                                // Example: a holder with state 2 gets a SUCCESS result on homekey
                                // and nothing on recentapps, while state 0 gets it on recentapps
                                // and nothing on homekey; any other reason completes nothing.
                                if (holder.state == 2) {
                                    return
                                }
                                // The test and result keys are cast to non-null String, so a
                                // holder lacking either throws here instead of reporting.
                                val result = DiagnoseResult(
                                    holder.testKey as String,
                                    holder.resultKey as String,
                                    TestResultStatus.SUCCESS
                                )
                                (holder.dispatcher as ActionDispatcher)
                                    .invoke(result, DiagnoState.Completed)
                            } else if (reason == "homekey") {
                                if (holder.state != 2) {
                                    return
                                }
                                val result = DiagnoseResult(
                                    holder.testKey as String,
                                    holder.resultKey as String,
                                    TestResultStatus.SUCCESS
                                )
                                (holder.dispatcher as ActionDispatcher)
                                    .invoke(result, DiagnoState.Completed)
                            }
                        }
                    }
                }
            }
            16 -> {
                // The target supplies the application as hostView and the listener as
                // platformCallback for every action below.
                val view = target as AndroidTextInputSession
                val action = intent.action
                if (action != null) {
                    when (action) {
                        "android.net.wifi.WIFI_STATE_CHANGED" -> {
                            // Wi-Fi is read from the WifiManager at delivery time, so only a
                            // currently disabled radio is reported, and the on/off flag passed is
                            // then always true.
                            val wifiManager = (view.hostView as Application)
                                .getSystemService(Context.WIFI_SERVICE) as WifiManager
                            if (!wifiManager.isWifiEnabled) {
                                val listener = view.platformCallback as CallDetectionListener
                                listener.onComponentOnOff(
                                    DeviceComponent.WIFI,
                                    !wifiManager.isWifiEnabled,
                                    0
                                )
                            }
                        }
                        "android.intent.action.BATTERY_CHANGED" -> {
                            val level: Int
                            // The level is -1 when no battery is present or the level extra is
                            // missing; every broadcast appends one entry to sessionRefs.
                            if (intent.getBooleanExtra("present", false)) {
                                level = intent.getIntExtra("level", -1)
                            } else {
                                level = -1
                            }
                            view.sessionRefs.add(level)
                            val plugged = intent.getIntExtra("plugged", -1)
                            // Plugged values 1, 2 and 4 are BatteryManager's AC, USB and wireless
                            // sources; 0 or a missing extra (-1) means not connected.
                            val connected = plugged == 1 || plugged == 2 || plugged == 4
                            // inputStarted holds the last seen charger state, so only a change is
                            // acted on and the listener hears only of connections. Example:
                            // plugged 0, then 2, then 2 again notifies once; a later 0 just resets
                            // inputStarted to false.
                            if (view.inputStarted != connected) {
                                view.inputStarted = connected
                                if (connected) {
                                    val listener = view.platformCallback as CallDetectionListener
                                    listener.onComponentOnOff(
                                        DeviceComponent.CHARGER,
                                        connected,
                                        0
                                    )
                                }
                            }
                        }
                        "android.bluetooth.adapter.action.STATE_CHANGED" -> {
                            val bluetoothManager = context.getSystemService(
                                Context.BLUETOOTH_SERVICE
                            ) as? BluetoothManager
                            val adapter = bluetoothManager?.adapter
                            // Reported only when the adapter is off now, in the same way as the
                            // Wi-Fi case.
                            if (adapter != null && !adapter.isEnabled) {
                                val listener = view.platformCallback as CallDetectionListener
                                listener.onComponentOnOff(
                                    DeviceComponent.BLUETOOTH,
                                    !adapter.isEnabled,
                                    0
                                )
                            }
                        }
                        "android.location.PROVIDERS_CHANGED" -> {
                            val application = view.hostView as Application
                            // A failing lookup yields null, and a null manager skips the report
                            // because the comparison with false is then not met.
                            val locationManager = try {
                                application
                                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager
                            } catch (e: Exception) {
                                null
                            }
                            // Only GPS being disabled triggers the report; enabled GPS or other
                            // providers changing do nothing.
                            if (locationManager?.isProviderEnabled(
                                    LocationManager.GPS_PROVIDER
                                ) == false
                            ) {
                                val listener = view.platformCallback as CallDetectionListener
                                listener.onComponentOnOff(DeviceComponent.LOCATION, true, 0)
                            }
                        }
                        "android.os.action.POWER_SAVE_MODE_CHANGED" -> {
                            // Power-save changes are passed on with the receiving context, not the
                            // application from hostView.
                            view.handleBatterySaver(context)
                        }
                    }
                }
            }
            else -> {
                val state = CecPreference.getDiagnoseState(context)
                if (state != AppState.UPDATE_SESSION) {
                    intent.getBooleanExtra("noConnectivity", false)
                    target as BaseDiagnoActivity
                }
            }
        }
    }
}
