/*
 * Base view model for long-duration stress tests. Before a run it checks the device state, then
 * drives a shared LongDurationMonitor that samples temperature, CPU and battery on one-second
 * timers and listens for component and phone-state broadcasts. onStart builds the monitor and its
 * controllers. onResume checks permissions and Wi-Fi, Bluetooth, location, battery range and
 * power-save mode in turn, and starts the stress load only when every check passes. Each reported
 * component condition becomes a popup through showPopup, which pauses the test. The popup's
 * positive action either resumes, which reruns all the checks, or fails the test. onPause and
 * onStop stop the engine, and onStop also detaches this model from it.
 */
package `in`.dortavel.diagno_longduration.tests

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.os.Vibrator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.DeviceTestActions
import androidx.lifecycle.viewModelScope
import telephony2.CallStateReceiver
import app.diagno.ui2.CallbackDispatcher
import app.camera5.CameraController
import com.bumptech.glide.e_2
import callback2.CallDetectionListener
import component.DeviceComponent
import controller.StressController
import engine.EngineCallback
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.events.custom.UIData
import `in`.dortavel.diagno.core.net.WifiController
import `in`.dortavel.diagno.core.partData.PartPerformance
import `in`.dortavel.diagno.core.permission.AbstPermissions
import `in`.dortavel.diagno.core.permission.PermissionHelper
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.PermissionItem
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno_longduration.types.CameraType
import `in`.dortavel.diagno_longduration.types.StressParameter
import `in`.dortavel.localization.core.LocalizationUtility
import java.util.Timer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import listener.ComponentCallback
import app.longduration.monitor.LongDurationMonitor
import popup.ShowPopupCallback
import app.systemevents.SystemEventReceiver as ComponentStateReceiver
import resolver.PermissionResolveAction
import diagno.platform.textinput.AndroidTextInputSession as StressMonitor
import lcd.deadpixel.ScheduledAction
import app.scan.ScanHandler as VibrationController
import `in`.dortavel.cec.app.R

/**
 * Subclasses receive call interruptions through CallDetectionListener. The component checks report
 * back through onComponentOnOff, which turns each reported condition into a pausing popup.
 */
abstract class LongDurationViewModel(
    application: Application,
    saveState: SavedStateHandle
) : BaseTestViewModel(application, saveState), CallDetectionListener {

    companion object {
        const val TAG = "---LongDurationViewModel---"

        /** The empty pause callback of the long-duration tests (ScreenFactory 17). */
        @JvmStatic
        fun emptyPauseCallback() = Unit

        /** Runs a popup button's suspending block in the model's scope, then its action. */
        @JvmStatic
        fun launchPopupDataAction(vm: LongDurationViewModel, block: Function1<kotlin.coroutines.Continuation<Unit?>, Any?>, onAction: Function0<Unit>) {
            // The cast is unchecked. A block with any other shape fails only when it is invoked
            // inside the coroutine, not here.
            @Suppress("UNCHECKED_CAST")
            val body = block as suspend () -> Unit?
            vm.viewModelScope.launch {
                // onAction runs only after the suspending body returns normally. If body throws,
                // the coroutine ends and onAction is skipped.
                body()
                onAction()
            }
        }

        /** showPopup's resolver step (also Java's ViewActionCallback 2): posts the popup event. */
        @JvmStatic fun handlePopupEvent(vm: LongDurationViewModel, title: String, subtitle: String, onAction: (() -> Unit)?, key: String, onChange: (Boolean) -> Unit): Any {
            // The popup is posted by assigning the event LiveData. The Unit return value only
            // satisfies the Any-typed caller.
            vm.customUIEventLive.value = ShowPopupCallback(vm, title, subtitle, onAction, key, onChange)
            return Unit
        }

        /** The long-duration test's runner (ContextModelClickHandler kind 14): starts the model,
         *  handing each change to onChange. */
        @JvmStatic
        fun createTestRunner(vm: LongDurationViewModel, onChange: Function1<*, *>): Runnable {
            @Suppress("UNCHECKED_CAST")
            val callback = onChange as (Boolean) -> Unit
            // Each run of the Runnable starts the model again with DiagnoState.Start, so running
            // it twice repeats the whole onStart setup.
            return Runnable { vm.onStart(DiagnoState.Start, callback) }
        }
    }

    /**
     * This is set to true by onResume when stress starts while the device is not on AC, USB or
     * wireless power. It is exposed read-only through addStress.
     */
    val addStressState = MutableStateFlow(false)
    val addStress: StateFlow<Boolean> = addStressState
    /**
     * If either flag is true, onResume returns without doing anything, and it does not call
     * super.onResume either.
     */
    var isZeroQuoteCompleted = false
    var isResultEntrupted = false
    var batteryStatus = MutableLiveData<Boolean>()
    var temperatureStatus = MutableLiveData<Boolean>()
    var cpuStatus = MutableLiveData<Boolean>()

    // Binds the shared monitor to this model and the application on every access
    var stressEngine: LongDurationMonitor
        get() {
            LongDurationMonitor.pendingModel = this
            LongDurationMonitor.appContext = getApplication()
            return LongDurationMonitor.INSTANCE
        }
        set(value) {}

    val stressParameters: List<StressParameter?>
        get() {
            // A null or empty parameter list falls back to the battery parameter alone.
            // dataModel.value is cast without a null check, so reading this before a TestModel is
            // set throws.
            val stressParameterStrings =
                (dataModel.value as TestModel).extraData?.stressParameters?.ifEmpty { listOf(StressParameter.BATTERY.id) }
                    ?: listOf(StressParameter.BATTERY.id)
            // IDs are matched against the enum IDs. An unknown ID maps to null instead of being
            // dropped, so ["BATTERY.id", "x"] yields [BATTERY, null].
            return stressParameterStrings.map { StressParameter.values().firstOrNull { parameter -> it == parameter.id } }
        }

    override fun onCallDetection() {
        // The resolver calls its callback with true at once, so a call only pauses the test; it
        // does not wait on any user choice.
        val pendingReason =
            StatusPendingReason.CustomResolver { it(true) }
        onPause(
                DiagnoState.Pending(
                    pendingReason, null, {}, null
                ), {}
        )
    }

    /**
     * All the device checks run inside the onEvent block handed to super.onResume, so they run
     * only when the base class fires that event.
     */
    override fun onResume(state: DiagnoState, onChange: (Boolean) -> Unit) {
        if (!isZeroQuoteCompleted && !isResultEntrupted) {
            // Reading stressEngine through its getter already sets the static pendingModel and
            // appContext. This block also sets the same two properties on the returned instance.
            stressEngine.apply {
                pendingModel = this@LongDurationViewModel
                appContext = getApplication()
            }
            // The block reads the model back from the engine instead of using this. If onStop has
            // cleared pendingModel by the time the event fires, nothing below runs.
            super.onResume(state, onEvent(onChange) {
                val engine = stressEngine
                val current = engine.pendingModel
                if (current != null) {
                    // The required permissions come from the engine for the model's application.
                    // Only when all of them are granted does the component check chain run;
                    // otherwise the branch near the end asks for permissions or fails.
                    val permissions = AbstPermissions.toArray(
                        engine.requiredPermissions.invoke(current.getApplication<Application>()) as Array<PermissionItem>
                    )
                    if (PermissionHelper.hasPermissions(current.getApplication<Application>(), permissions)) {
                        val monitor = engine.monitor
                        if (monitor != null) {
                            val listener = monitor.listener as ComponentCallback
                            val context = monitor.context as Application
                            var startStress = false
                            // Checks run in order; the first failing one is reported and stops the chain
                            if (WifiController.isWifiEnabled(context) == true) {
                                // This reports when isWifiEnabled returns true. A false or null
                                // result moves on to the Bluetooth check.
                                listener.onComponentOnOff(DeviceComponent.WIFI, true, 0)
                            } else {
                                // This flag makes the location and battery checks run only when
                                // Bluetooth was not reported.
                                var bluetoothReported = false
                                // The enable attempt runs only when e_2.isBluetoothEnabled returns false. A null or
                                // true result skips straight to the location check.
                                if (e_2.isBluetoothEnabled(context.applicationContext) == false) {
                                    // API 31 and above need BLUETOOTH_CONNECT; older releases need
                                    // BLUETOOTH_ADMIN.
                                    val sdkInt = Build.VERSION.SDK_INT
                                    val enabled = if (PermissionHelper.hasPermissions(
                                            context,
                                            if (sdkInt >= 31) arrayOf("android.permission.BLUETOOTH_CONNECT")
                                            else arrayOf("android.permission.BLUETOOTH_ADMIN")
                                        )
                                    ) {
                                        val manager = context.applicationContext.getSystemService("bluetooth") as? BluetoothManager
                                        val adapter = manager?.adapter
                                        // On API 33 and above no enable call is made, so enabled
                                        // stays false and Bluetooth is reported whenever it was
                                        // found off.
                                        if (sdkInt < 33 && adapter != null) adapter.enable() else false
                                    } else {
                                        false
                                    }
                                    // An enable call that returns true counts as success even
                                    // though the adapter turns on asynchronously.
                                    if (!enabled) {
                                        listener.onComponentOnOff(DeviceComponent.BLUETOOTH, true, 0)
                                        bluetoothReported = true
                                    }
                                }
                                if (!bluetoothReported) {
                                    var locationManager: LocationManager? = null
                                    try {
                                        // Any failure to get the location service is swallowed.
                                        // locationManager then stays null, gpsEnabled is null, and
                                        // the location check passes.
                                        locationManager = context.getSystemService("location") as LocationManager
                                    } catch (e: Exception) {
                                    }
                                    val gpsEnabled = locationManager?.isProviderEnabled("gps")
                                    // Only an explicit false is reported. A null result from a
                                    // missing manager falls through to the battery check.
                                    if (gpsEnabled == false) {
                                        listener.onComponentOnOff(DeviceComponent.LOCATION, true, 0)
                                    } else {
                                        val stressRangeStart =
                                            (current.dataModel.value as TestModel?)?.extraData?.stressRangeStart
                                        val stressRangeEnd =
                                            (current.dataModel.value as TestModel?)?.extraData?.stressRangeEnd
                                        // BATTERY_PROPERTY_CAPACITY is the charge percentage. For
                                        // example, a range of 30 to 90 with a level of 25 reports
                                        // BATTERY_LAVEL with 25. If either bound is null, the
                                        // range check is skipped.
                                        val batteryLevel = (context.getSystemService("batterymanager") as BatteryManager)
                                            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                                        // A level exactly equal to a bound is in range. When the
                                        // range passes, stress starts only if checkPowerSaveMode
                                        // returns false; a true result reports nothing here.
                                        if (stressRangeStart != null && stressRangeEnd != null &&
                                            (batteryLevel < stressRangeStart || batteryLevel > stressRangeEnd)
                                        ) {
                                            listener.onComponentOnOff(DeviceComponent.BATTERY_LAVEL, true, batteryLevel)
                                        } else if (!monitor.checkPowerSaveMode(context)) {
                                            startStress = true
                                        }
                                    }
                                }
                            }
                            // The histories are cleared on every pass, even when a check failed
                            // and stress will not start, so a resumed run never carries samples
                            // from before the pause.
                            monitor.batteryLevels.clear()
                            (monitor.batteryHistory as ArrayList<*>).clear()
                            (monitor.cpuHistory as ArrayList<*>).clear()
                            (monitor.temperatureHistory as ArrayList<*>).clear()
                            // startStress is true only when every check above passed.
                            if (startStress) {
                                val activeMonitor = engine.monitor
                                if (activeMonitor != null) {
                                    // One component receiver is registered for five broadcasts, so
                                    // a change in Wi-Fi, Bluetooth, battery, location providers or
                                    // power-save mode reaches it during the run.
                                    val receiver = activeMonitor.componentReceiver as ComponentStateReceiver
                                    val monitorContext: Context = activeMonitor.context as Application
                                    (activeMonitor.temperatureController as StressController).running = true
                                    (activeMonitor.cpuController as StressController).running = true
                                    monitorContext.registerReceiver(receiver, IntentFilter("android.net.wifi.WIFI_STATE_CHANGED"))
                                    monitorContext.registerReceiver(receiver, IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"))
                                    monitorContext.registerReceiver(receiver, IntentFilter("android.intent.action.BATTERY_CHANGED"))
                                    monitorContext.registerReceiver(receiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
                                    monitorContext.registerReceiver(receiver, IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"))
                                    // The phone-state receiver is created in onStart but
                                    // registered only here, so calls are watched only while stress
                                    // is active.
                                    val phoneStateReceiver = activeMonitor.phoneStateReceiver as CallStateReceiver
                                    phoneStateReceiver.application.registerReceiver(
                                        phoneStateReceiver,
                                        IntentFilter("android.intent.action.PHONE_STATE")
                                    )
                                }
                                // On the first run the vibration controller may not exist yet, so
                                // this call is skipped; the block further down creates it and
                                // starts it.
                                engine.vibrationController?.startVibration()
                                // Registering with a null receiver returns the sticky battery
                                // intent. The plugged extra is 1, 2 or 4 for AC, USB or wireless
                                // power, and -1 when missing. A null intent also counts as
                                // unplugged.
                                val plugged = current.getApplication<Application>()
                                    .registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
                                    ?.getIntExtra("plugged", -1)
                                if (plugged != 1 && plugged != 2 && plugged != 4) {
                                    current.addStressState.value = true
                                }
                                val camera = engine.cameraController
                                val cameraContext = camera.context
                                // The feature checked depends on the camera type: the front camera
                                // feature for FRONT, otherwise the flash feature. The torch is
                                // turned on only when the context is non-null and that feature
                                // exists.
                                if (cameraContext != null && (if (camera.cameraType == CameraType.FRONT)
                                        cameraContext.packageManager.hasSystemFeature("android.hardware.camera.front")
                                    else cameraContext.packageManager.hasSystemFeature("android.hardware.camera.flash"))
                                ) {
                                    engine.cameraController.setTorchEnabled(true)
                                }
                                val vibrationContext = engine.appContext
                                if (vibrationContext != null) {
                                    // The controller is created lazily and kept on the engine, so
                                    // later resumes reuse it.
                                    if (engine.vibrationController == null) {
                                        engine.vibrationController = VibrationController(4)
                                    }
                                    val vibration = engine.vibrationController
                                    if (vibration != null) {
                                        // The pattern stored in owner is copied into target before
                                        // starting. Vibration starts only when the system Vibrator
                                        // exists and reports hardware.
                                        vibration.target = vibration.owner as LongArray
                                        val vibrator = vibrationContext.getSystemService(Vibrator::class.java)
                                        vibration.state = vibrator
                                        if (vibrator != null && vibrator.hasVibrator()) {
                                            vibration.startVibration()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Ask for permissions once; a second request fails the test
                        val requested = engine.permissionRequested
                        // permissionRequested is cleared in onStart, so each new start allows one
                        // more request.
                        if (!requested) {
                            val model = engine.pendingModel
                            if (model != null) {
                                val app = engine.appContext
                                if (app != null) {
                                    val items = engine.requiredPermissions.invoke(app) as Array<PermissionItem>
                                    // The request goes through onPause on the engine's model, so
                                    // the monitor is stopped while the permission prompt is
                                    // pending.
                                    model.onPause(
                                        DiagnoState.Pending(
                                            StatusPendingReason.PermissionRequired(items),
                                            null,
                                            PermissionResolveAction(25, model)
                                        ),
                                        EngineCallback(13)
                                    )
                                }
                            }
                        } else {
                            // This records the repeat-request case, then completes with a FAIL
                            // result and the Failed state. It uses onComplete, so forceUpdate is
                            // true.
                            PartPerformance.setData("sefr", "Multiple permission requested", current.getApplication<Application>())
                            val fail = TestResultStatus.FAIL(ResultFailReason.NONE)
                            val failed = DiagnoState.Failed
                            engine.pendingModel?.onComplete(fail, failed)
                        }
                    }
                }
            })
        }
    }

    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        super.onStart(
            state, onEvent(onChange) {
                val engine = stressEngine
                // Registering this model and clearing the request flag happen before the monitor
                // is built. Each start therefore gets a fresh permission attempt.
                engine.startedModel = this
                engine.permissionRequested = false
                val current = engine.pendingModel
                if (current != null) {
                    val app = current.getApplication<Application>()
                    // A new monitor replaces any earlier one on every start. The old controllers
                    // are reachable only through the old monitor, so they are left as they are.
                    val monitor = StressMonitor(app, ComponentCallback(6), DeviceTestActions(27))
                    engine.monitor = monitor

                    // For this controller, primary holds the application and secondary holds the
                    // Timer. The CPU controller below uses these two fields the other way round.
                    val temperatureController = StressController()
                    temperatureController.primary = app
                    temperatureController.running = true
                    temperatureController.values = ArrayList<Any?>()
                    temperatureController.task = ScheduledAction(6, temperatureController)
                    monitor.temperatureController = temperatureController
                    (temperatureController.values as ArrayList<*>).clear()
                    temperatureController.running = true
                    (temperatureController.secondary as Timer?)?.cancel()
                    // The controller is new, so secondary is empty at this point. The
                    // cancel-then-null step still guarantees that only one timer drives this
                    // controller.
                    temperatureController.secondary = null
                    val temperatureTimer = Timer()
                    temperatureController.secondary = temperatureTimer
                    // The first sample runs after one second, then once every second until the
                    // timer is cancelled.
                    temperatureTimer.schedule(temperatureController.task as ScheduledAction, 1000L, 1000L)

                    // For the CPU controller, primary holds the Timer and secondary holds a second
                    // sample list beside values.
                    val cpuController = StressController()
                    cpuController.running = true
                    cpuController.secondary = ArrayList<Any?>()
                    cpuController.values = ArrayList<Any?>()
                    cpuController.task = ScheduledAction(4, cpuController)
                    monitor.cpuController = cpuController
                    (cpuController.values as ArrayList<*>).clear()
                    (cpuController.secondary as ArrayList<*>).clear()
                    cpuController.running = true
                    (cpuController.primary as Timer?)?.cancel()
                    cpuController.primary = null
                    val cpuTimer = Timer()
                    // The same one-second delay and one-second period as the temperature timer, on
                    // its own Timer thread.
                    cpuController.primary = cpuTimer
                    cpuTimer.schedule(cpuController.task as ScheduledAction, 1000L, 1000L)

                    val batteryLevels = monitor.batteryLevels
                    batteryLevels.clear()
                    // Registering the component receiver with the battery filter returns the
                    // current sticky intent. That intent gives the first battery sample right
                    // away, before the timer's first tick.
                    val batteryIntent = app.registerReceiver(
                        monitor.componentReceiver as ComponentStateReceiver,
                        monitor.batteryFilter as IntentFilter
                    )
                    // When there is no intent, or the present extra is false, -1 is stored as the
                    // first sample in place of a level.
                    batteryLevels.add(
                        if (batteryIntent != null && batteryIntent.getBooleanExtra("present", false))
                            batteryIntent.getIntExtra("level", -1) else -1
                    )
                    (monitor.batteryTimer as Timer?)?.cancel()
                    // Any earlier battery timer on this monitor is cancelled before the new one is
                    // stored, so at most one battery timer runs per monitor.
                    val batteryTimer = Timer()
                    monitor.batteryTimer = batteryTimer
                    batteryTimer.schedule(monitor.batteryTask as ScheduledAction, 1000L, 1000L)
                    // The call-state receiver is wired to the monitor here but registered only
                    // when onResume starts stress.
                    monitor.phoneStateReceiver = CallStateReceiver(app, CallbackDispatcher(1, monitor))
                }
            }
        )
    }

    override fun onPause(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // The engine stops before the base pause runs, so sampling has ended by the time any
        // pending popup or permission prompt appears.
        stressEngine.stop()
        super.onPause(state, onEvent(onChange) {})
    }

    override fun onStop(state: DiagnoState, forceUpdate: Boolean?, onChange: (Boolean) -> Unit) {
        // Stop monitoring and release the current model
        stressEngine.apply {
            stop()
            // With pendingModel cleared, any onResume or onStart event that fires later finds no
            // model and does nothing.
            pendingModel = null
            appContext = null
        }
        // The monitor is released before the base class handles the stop.
        super.onStop(state, forceUpdate, onChange)
    }

    /**
     * This records the failure, posts the result and stops the test. forceUpdate is false only
     * when state is Skipped.
     */
    fun failTest(result: TestResultStatus, state: DiagnoState) {
        PartPerformance.setData("sefr", "PERMISSION_DENIED_POPUP", getApplication<Application>())
        postResult(DiagnoseResult(id, resultKey, result))
        // The empty callback means no caller observes when the stop has finished.
        onStop(state, state != DiagnoState.Skipped) { _: Boolean -> }
    }

    /**
     * Unlike failTest, this always stops with forceUpdate true and records nothing to
     * PartPerformance. Subclasses may override it.
     */
    open fun onComplete(result: TestResultStatus, state: DiagnoState) {
        postResult(DiagnoseResult(id, resultKey, result))
        onStop(state, true) { _: Boolean -> }
    }

    override fun onComponentOnOff(
        service: DeviceComponent,
        enable: Boolean,
        batteryLevel: Int
    ) {
        // The enable flag is not read. batteryLevel is passed on only for BATTERY_LAVEL, and any
        // component not listed here is ignored.
        when (service) {
            DeviceComponent.BLUETOOTH -> onBluetoothOff()
            DeviceComponent.CHARGER -> onChargerConnected()
            DeviceComponent.WIFI -> onWifiOff()
            DeviceComponent.LOCATION -> onLocationOff()
            DeviceComponent.BATTERY_LAVEL -> onLowBattery(batteryLevel)
            DeviceComponent.BATTERY_SAVER, DeviceComponent.POWER_SAVER_MODE -> onPowerSaverMode()
            else -> {}
        }
    }

    /**
     * The positive button maps to true and the negative button to false. The UIData is built but
     * not posted here.
     */
    fun buildData(title: String, subtitle: String, onChange: (Boolean) -> Unit, onAction: (() -> Unit)?): UIData {
        getApplication<Application>()
        return UIData(
            "popup",
            null,
            title,
            subtitle,
            null,
            {
                // The event is cleared before the coroutine runs, so the LiveData no longer holds
                // this popup when the callbacks fire. onAction runs only after onChange(true)
                // returns.
                customUIEventLive.value = null
                viewModelScope.launch {
                    onChange(true)
                    onAction?.invoke()
                }
            },
            {
                customUIEventLive.value = null
                // The negative path clears the popup the same way but never runs onAction.
                viewModelScope.launch {
                    onChange(false)
                }
            },
            false
        )
    }

    /**
     * A missing range bound defaults to 0. With an end bound of 0, any positive level is treated
     * as above the range.
     */
    private fun onLowBattery(currentBatteryLevel: Int) {
        val context: Context = getApplication<Application>()
        val testModel: TestModel = dataModel.value as TestModel
        val localizedContext =
            LocalizationUtility.getLocalizedResources(context = context, context.resources)
        val startBatteryLevel = testModel.extraData?.stressRangeStart ?: 0
        val endBatteryLevel = testModel.extraData?.stressRangeEnd ?: 0
        // Example with a range of 20 to 80: a level of 90 gives battery_level_message formatted
        // with 80. A level of 10 gives battery_start_message formatted with 20. A level of 50
        // gives an empty message.
        var message =
            if (currentBatteryLevel > endBatteryLevel) {
                localizedContext.getString(R.string.battery_level_message).format(endBatteryLevel)
            } else String()
        // This check comes second, so the start message wins if both conditions ever held at once.
        if (currentBatteryLevel < startBatteryLevel) {
            message = localizedContext.getString(R.string.battery_start_message).format(startBatteryLevel)
        }

        // Confirming calls onResume, which reruns every check. A level still out of range is
        // reported again.
        showPopup(
            "10",
            message,
            LocalizationUtility.getLocalizedResources(context = context, context.resources)
                .getString(R.string.positive_text),
            onAction = {
                onResume(DiagnoState.Resumed) {}
            }
        )
    }

    /**
     * The power-save popup only resumes; it does not check the mode itself. The onResume checks
     * decide whether stress starts.
     */
    private fun onPowerSaverMode() {
        val context: Context = getApplication<Application>()
        showPopup(
                "8",
                LocalizationUtility.getLocalizedResources(context = context, context.resources)
                        .getString(R.string.soak_option_8),
                LocalizationUtility.getLocalizedResources(context = context, context.resources)
                    .getString(R.string.test_skipped_message)
        ) {
            // Resuming goes back through checkPowerSaveMode, so stress still does not start while
            // power-save mode is on.
            onResume(DiagnoState.Resumed) {} }
    }

    /**
     * This popup loops until the charger is removed: each confirmation re-reads the plugged state.
     */
    private fun onChargerConnected() {
        val context = getApplication<Application>()
        showPopup(
            "7",
            LocalizationUtility.getLocalizedResources(context = context, context.resources)
                .getString(R.string.battery_charging_message),
            LocalizationUtility.getLocalizedResources(context = context, context.resources)
                .getString(R.string.soak_dialog_positive)
        ) {
            // The sticky battery intent gives the current plugged state without registering a
            // receiver.
            val plugged = context.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
                ?.getIntExtra("plugged", -1)
            // 1, 2 and 4 are AC, USB and wireless power. Any of them shows this popup again; an
            // unplugged or unknown state resumes the test.
            if (plugged == 1 || plugged == 2 || plugged == 4) {
                onChargerConnected()
            } else {
                onResume(DiagnoState.Resumed) {}
            }
        }
    }

    /**
     * After confirmation, location is checked once. If GPS is still off, the test fails instead of
     * showing the popup again.
     */
    private fun onLocationOff() {
        val context = getApplication<Application>()
        showPopup(
            "3",
            LocalizationUtility.getLocalizedResources(context = context,context.resources)
                .getString(R.string.soak_option_3),
            LocalizationUtility.getLocalizedResources(context = context,context.resources)
                .getString(R.string.soak_dialog_negative)
        ) {
            var locationManager: LocationManager? = null
            try {
                locationManager = context.getSystemService("location") as LocationManager
            } catch (e: Exception) {
            }
            // A missing location service counts as GPS off here and fails the test. In onResume
            // the same missing service lets the check pass.
            if (locationManager?.isProviderEnabled("gps") == true) {
                onResume(DiagnoState.Resumed) {}
            } else {
                failTest(TestResultStatus.FAIL(ResultFailReason.WRONG_INPUT), DiagnoState.Failed)
            }
        }
    }

    /**
     * This popup always resumes, without re-checking Wi-Fi. Wi-Fi is tested again by the onResume
     * checks.
     */
    fun onWifiOff() {
        val context = getApplication<Application>()
        showPopup(
            "2",
            LocalizationUtility.getLocalizedResources(context = context,context.resources)
                .getString(R.string.battery_internet_error),
            LocalizationUtility.getLocalizedResources(context = context,context.resources)
                .getString(R.string.test_skipped_message)
        ) {
            // Here onResume is called from a coroutine in viewModelScope, unlike the other popups,
            // which call it directly from the popup action.
            viewModelScope.launch {
                onResume(DiagnoState.Resumed) {}
            }
        }
    }

    /**
     * After confirmation, Bluetooth must read as enabled, or the test fails with WRONG_INPUT.
     */
    private fun onBluetoothOff() {
        val context = getApplication<Application>()
        showPopup(
            "1",
            LocalizationUtility.getLocalizedResources(context = context,context.resources)
                .getString(R.string.soak_option_1),
            LocalizationUtility.getLocalizedResources(context = context,context.resources)
                .getString(R.string.soak_dialog_negative)
        ) {
            // Only an explicit true resumes; false or null fails the test.
            if (e_2.isBluetoothEnabled(context.applicationContext) == true) {
                onResume(DiagnoState.Resumed) {}
            } else {
                failTest(TestResultStatus.FAIL(ResultFailReason.WRONG_INPUT), DiagnoState.Failed)
            }
        }
    }

    /**
     * The key identifies which popup is shown. Every popup pauses the test, and pausing stops the
     * engine.
     */
    private fun showPopup(
        key: String,
        title: String,
        subtitle: String,
        onAction: (() -> Unit)? = null
    ) {
        // The popup is posted only when the base class runs the CustomResolver. The resolver's
        // onChange is passed to ShowPopupCallback, so the user's choice reaches the base pending
        // flow.
        onPause(
            DiagnoState.Pending(
                StatusPendingReason.CustomResolver { onChange ->
                    customUIEventLive.value =
                        ShowPopupCallback(this, title, subtitle, onAction, key, onChange)
                },
                null,
                {}
            ),
            {}
        )
    }

}
