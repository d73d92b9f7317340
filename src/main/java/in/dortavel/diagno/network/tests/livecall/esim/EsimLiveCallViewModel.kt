/*
 * Runs an eSIM live-call test from a view model that owns a lazily built EsimTestController, whose
 * three callbacks send data requests, results and the finish signal back here. Permission handling
 * flows from onResume to checkPermission to requestPermissions, then a pending state whose answer
 * reaches onPermissionResult, which either resumes (so permissions are checked again) or fails the
 * test. startDiagnoseStart needs initController to have run first: without a speakerDialog it does
 * nothing. A run starts playback only after speaker output, airplane-mode and eSIM signal checks
 * pass. Results gathered in mResultList are posted together when the controller finishes.
 */
package `in`.dortavel.diagno.network.tests.livecall.esim

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.HandlerThread
import android.os.Looper
import android.provider.Settings
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import androidx.lifecycle.SavedStateHandle
import app.collector.PlaybackHandler
import esim.EsimTestController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import permissions.NetworkPermissions
import speaker.audio.AudioRouteHandler
import `in`.dortavel.diagno.core.data.models.PrinoLiaData
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.permission.AbstPermissions
import `in`.dortavel.diagno.core.permission.PermissionHelper
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.PermissionItem
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.utils.signal.CshEsimTelephony
import `in`.dortavel.diagno.core.utils.signal.CshTelephonyInfo
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.network.ConnectivityPermissions
import `in`.dortavel.diagno.network.tests.livecall.LiveCallCallback

open class EsimLiveCallViewModel(application: Application, savedStateHandle: SavedStateHandle) : BaseTestViewModel(application, savedStateHandle) {
    /**
     * Set to true only by checkPermission when every required permission is held; nothing in this
     * class sets it back to false.
     */
    private val _permissionsGranted = MutableStateFlow(false)
    val permissionsGranted: StateFlow<Boolean> = _permissionsGranted

    /**
     * Filled by addResult through the controller's result callback, cleared at each
     * startDiagnoseStart and posted as one batch by finishDiagnose.
     */
    private val mResultList = arrayListOf<DiagnoseResult>()
    /**
     * True while a permission request is outstanding, so repeated resumes do not stack requests;
     * onPermissionResult clears it.
     */
    private var isPending: Boolean = false
    /**
     * Set after a grant, so a check that still finds permissions missing fails the test instead of
     * asking again; a denial resets it.
     */
    private var isPermissionAlreadyRequested = false

    override val resultKey: String
        get() = "lce"
    /**
     * Built on first access and shared by every method here; createController wires its callbacks
     * to this instance.
     */
    private val controller by lazy { createController(this, application) }

    /**
     * The handler is stored on the controller before it is configured, and startDiagnoseStart and
     * onStop both read it from there.
     */
    fun initController(callback: LiveCallCallback?) {
        val audioHandler = AudioRouteHandler(controller.app, callback)
        controller.speakerDialog = audioHandler
        audioHandler.configureAudio()
        controller.speakerDialog?.startSpeakerTest()
    }

    override fun onPause(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // The base class gets a handler built by onEvent from onChange and a block that releases
        // the controller's resources.
        super.onPause(state, onEvent(onChange) { controller.releaseResources() })
    }

    override fun onResume(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // The block re-runs checkPermission, so permissions are checked again on each resume.
        super.onResume(state, onEvent({ onChange(true) }) { checkPermission() })
    }

    /**
     * Posts a SKIP result under this test's own id and key, then stops with debugActive false.
     */
    fun onSkip() {
        val result = DiagnoseResult(id, resultKey, TestResultStatus.SKIP)
        postResult(result)
        onStop(DiagnoState.Skipped, false) { }
    }

    /**
     * Releases the controller and detaches the audio handler; speakerDialog is cleared at the end,
     * so a later start does nothing until initController runs again.
     */
    override fun onStop(state: DiagnoState, debugActive: Boolean?, onChange: (Boolean) -> Unit) {
        val testController = controller
        testController.releaseResources()
        val audioHandler = testController.speakerDialog
        if (audioHandler != null) {
            audioHandler.mAudioRouteManager.onStop()
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so a repeated stop is absorbed here.
            try {
                audioHandler.application.unregisterReceiver(audioHandler.stateReceiver)
            } catch (_: Exception) {
            }
            // Cleared so the handler holds no reference to the screen's callback after stopping.
            audioHandler.callback = null
        }
        testController.speakerDialog = null
        super.onStop(state, debugActive, onChange)
    }

    fun pauseController() {
        controller.releaseResources()
    }

    fun startDiagnoseStart(onShowCallAlert: () -> Unit) {
        // Results from an earlier run are dropped before anything else.
        mResultList.clear()
        val testToken = controller
        val waiterSlot = testToken.waiterSlot
        val config = extracted(testToken)
        // Stays null when there is no audio handler or the read throws; only false shows the call
        // alert, and the test continues after it either way.
        var isCallIdle: Boolean? = null

        if (config != null) {
            val context = config.application
            // Fetched once and cached on the audio handler for later runs.
            if (config.telephonyManager == null) {
                config.telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            }
            // Reading the call state can throw, for example a SecurityException when phone-state
            // permission is missing; that case counts as unknown.
            isCallIdle = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // A callback registered here would get its first state only after this returns,
                    // so the state is read directly.
                    config.telephonyManager!!.callStateForSubscription == TelephonyManager.CALL_STATE_IDLE
                } else {
                    @Suppress("deprecation")
                    config.telephonyManager!!.callState == TelephonyManager.CALL_STATE_IDLE
                }
            } catch (_: Exception) {
                null
            }
        }

        if (isCallIdle == false) {
            onShowCallAlert()
        }

        val speakerWatchdog = testToken.speakerDialog
        if (speakerWatchdog != null) {
            val manager = speakerWatchdog.mAudioRouteManager
            // Without speaker output the callback is asked to show the remove-headphone dialog and
            // this run ends; the user must start again.
            if (!manager.isOutputToSpeaker()) {
                (speakerWatchdog.callback as LiveCallCallback?)?.showAlertDialogForRemoveHeadphone()
            } else {
                val context = testToken.app
                val info = CshTelephonyInfo(context)
                testToken.telephonyInfo = info
                val inflight = info.isAirplaneModeOn(context)
                // With airplane mode on the callback gets the waiter slot to request turning it
                // off; waiterSlot must be non-null here or the !! throws.
                if (inflight) {
                    (testToken.speakerDialog!!.callback as LiveCallCallback?)?.requestDisableAirplaneMode(waiterSlot!!)
                } else {
                    val res = preflightChecklist(context)
                    // A failed preflight ends the test through the controller instead of starting
                    // playback.
                    if (res) {
                        // Step results are cleared so each run starts with an empty set.
                        testToken.stepResults.clear()
                        val player = testToken.player
                        player.app = context
                        player.setCallback(testToken.frequencyListener)
                        // The thread is created and started once per controller and reused, named
                        // after the waiter slot, for example "LiveCall+1" for slot 1.
                        if (testToken.handlerThread == null) {
                            testToken.handlerThread = HandlerThread("LiveCall+$waiterSlot")
                            testToken.handlerThread!!.start()
                        }
                        // The handler is bound to the main looper, not to the thread above, and is
                        // reused on later runs.
                        if (testToken.playbackSession == null) {
                            val handler = PlaybackHandler(testToken, Looper.getMainLooper(), 6)
                            testToken.playbackSession = handler
                        }
                        // currentStep is reset before message 111 is sent with arguments 0 and 0,
                        // so the handler sees step 0.
                        testToken.currentStep = 0
                        val obtainMessage = testToken.playbackSession?.obtainMessage(111, 0, 0)
                        testToken.playbackSession?.sendMessage(obtainMessage!!)
                    } else {
                        testToken.finishTest()
                    }
                }
            }
        }
    }

    // Reports the eSIM signal results; returns true once a registered eSIM subscription passes.
    private fun preflightChecklist(context: Context): Boolean {
        // A fresh instance replaces the controller's telephony on each run, and the rest of this
        // method reads it through the controller.
        val esimTelephony = CshEsimTelephony(context)
        controller.telephony = esimTelephony

        // A disabled eSIM yields one lcsse FAIL and no signal values.
        if (!esimTelephony.isEnabled) {
            controller.resultCallback.invoke(
                DiagnoseResult(
                    controller.testKey, "lcsse", TestResultStatus.FAIL(ResultFailReason.NONE)
                )
            )
            return false
        }

        val activeInfoList: List<CellInfo>? = controller.telephony.getRegisteredTelephonyInfo()
        val unicSubscriptionInfoList = controller.telephony.getEuniceSubscriptionInfoList()
        // No eSIM subscription, or no registered cell info at all, also ends with a single lcsse
        // FAIL.
        if (unicSubscriptionInfoList.isEmpty() || activeInfoList.isNullOrEmpty()) {
            controller.resultCallback.invoke(
                DiagnoseResult(
                    controller.testKey, "lcsse", TestResultStatus.FAIL(ResultFailReason.NONE)
                )
            )
            return false
        }
        // Subscriptions are tried in list order and the first that passes returns true; for
        // example, a first slot that is not ready reports lcsse FAIL, then a ready second slot on
        // LTE at -95 dBm reports lccsse -95, lcasue, lccone and lcsse SUCCESS.
        for (subscriptionInfo in unicSubscriptionInfoList) {
            val telephonyManager = controller.telephony.getTelephonyForEuicc(subscriptionInfo.subscriptionId)
            // Such subscriptions are skipped without reporting anything.
            if (telephonyManager == null || telephonyManager.serviceState == null) {
                continue
            }
            val operatorNumeric = telephonyManager.serviceState?.operatorNumeric
            // The registered cell is matched by the subscription's operator numeric; no numeric or
            // no match means a silent failure for this subscription.
            val activeCellInfo = operatorNumeric?.let { numeric ->
                activeInfoList.find { cellInfo ->
                    controller.telephony.isMatchingCellInfo(numeric, cellInfo)
                }
            }
            val result: Boolean
            if (activeCellInfo == null) {
                result = false
            } else {
                // Both stay null for any CellInfo subclass other than GSM, WCDMA and LTE, which
                // suppresses the signal reports below but not lcsse.
                var dbm: Int? = null
                var asuLevel: Int? = null
                when (activeCellInfo) {
                    is CellInfoGsm -> {
                        dbm = activeCellInfo.cellSignalStrength.dbm
                        asuLevel = activeCellInfo.cellSignalStrength.asuLevel
                    }
                    is CellInfoWcdma -> {
                        dbm = activeCellInfo.cellSignalStrength.dbm
                        asuLevel = activeCellInfo.cellSignalStrength.asuLevel
                    }

                    is CellInfoLte -> {
                        dbm = activeCellInfo.cellSignalStrength.dbm
                        asuLevel = activeCellInfo.cellSignalStrength.asuLevel
                    }
                }
                val simSlotIndex = subscriptionInfo.simSlotIndex
                val simState =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        controller.telephony.getSimStateForSlot(simSlotIndex)
                    } else {
                        null
                    }
                // Before Android P the SIM state is never read, so any subscription with a
                // matching registered cell passes there; from P on, only a ready slot passes it.
                result = simState == null || simState == TelephonyManager.SIM_STATE_READY
                // Signal values are reported only for a passing slot with a dBm reading; asuLevel
                // is set in the same branches, so it is non-null whenever dbm is.
                if (result && dbm != null) {
                    controller.resultCallback.invoke(
                        DiagnoseResult(controller.testKey, "lccsse", TestResultStatus.SUCCESS, dbm)
                    )
                    controller.resultCallback.invoke(
                        DiagnoseResult(controller.testKey, "lcasue", TestResultStatus.SUCCESS, asuLevel)
                    )
                    // The carrier name is reported only when it is non-null.
                    subscriptionInfo.carrierName?.also {
                        controller.resultCallback.invoke(
                            DiagnoseResult(controller.testKey, "lccone", TestResultStatus.SUCCESS, it)
                        )
                    }
                }
                // Every subscription that reaches a matching cell reports its own lcsse result, so
                // a run can contain a FAIL before a SUCCESS.
                controller.resultCallback.invoke(
                    DiagnoseResult(
                        controller.testKey, "lcsse",
                        if (result) TestResultStatus.SUCCESS else TestResultStatus.FAIL(ResultFailReason.NONE)
                    )
                )
            }
            if (result) {
                return true
            }
        }
        // Reached only when no subscription passed; this final FAIL follows any per-subscription
        // results.
        controller.resultCallback.invoke(
            DiagnoseResult(
                controller.testKey, "lcsse", TestResultStatus.FAIL(ResultFailReason.NONE)
            )
        )
        return false
    }

    private fun checkPermission() {
        val permissionsToCheck = AbstPermissions.toArray(requiredPermission(getApplication<Application>()))
        // If all permissions are held, the flag is raised and nothing else happens here; the test
        // itself is started elsewhere.
        if (PermissionHelper.hasPermissions(getApplication<Application>(), permissionsToCheck)) {
            _permissionsGranted.value = true
        } else {
            // A second miss after an earlier grant fails the test with PERMISSION_DENIED instead
            // of prompting again.
            if (isPermissionAlreadyRequested) {
                postResult(
                    DiagnoseResult(
                        id,
                        resultKey,
                        TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED)
                    )
                )
                onStop(DiagnoState.Failed, true) { }
            } else {
                requestPermissions()
            }
        }
    }

    private fun requestPermissions() {
        // Ignored while a request is still pending.
        if (isPending) return
        isPending = true
        val requiredPermissions = requiredPermission(getApplication<Application>())

        // The pending state carries the permission list and a callback that routes the user's
        // answer to onPermissionResult.
        val event = DiagnoState.Pending(
            StatusPendingReason.PermissionRequired(requiredPermissions),
            null,
            { isGranted -> onPermissionResult(this, isGranted) },
        )
        // Sent through this class's onPause override, so it uses the same onEvent wrapper as a
        // normal pause.
        onPause(event) { }
    }

    /**
     * Only opens the notification-policy access settings when that access is missing; it never
     * changes Do Not Disturb itself.
     */
    fun disableDND(onRequestDisable: (Intent) -> Unit) {
        val notificationManager = controller.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val hasDndPermission = notificationManager.isNotificationPolicyAccessGranted
        if (!hasDndPermission) {
            val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
            onRequestDisable.invoke(intent)
        }
    }

    companion object {
        /**
         * Exposed as a function field so Java callers can read the list with a context.
         */
        @JvmField
        val requiredPermission: (Context) -> Array<PermissionItem> = ::getRequiredPermissions

        /** The permission check the Java actions run (EsimLiveCallActions 1). */
        @JvmStatic
        fun runCheckPermission(vm: EsimLiveCallViewModel) = vm.checkPermission()

        /** Releases the controller's playback and recording (EsimLiveCallActions 2). */
        @JvmStatic
        fun stopController(vm: EsimLiveCallViewModel) = vm.pauseController()

        /**
         * Returns the controller's audio handler, which startDiagnoseStart treats as its telephony
         * configuration.
         */
        private fun extracted(controller: EsimTestController): AudioRouteHandler? {
            return controller.speakerDialog
        }

        @JvmStatic
        fun finishDiagnose(
            viewModel: EsimLiveCallViewModel,
            state: DiagnoState
        ) {
            // Posts every result collected since the last start as one batch, then stops with
            // debugActive true.
            val results = viewModel.mResultList
            viewModel.postResult(results)
            viewModel.onStop(state, true) { }
        }

        @JvmStatic
        fun createController(
            viewModel: EsimLiveCallViewModel,
            application: Application
        ): EsimTestController {
            // Each lambda captures this view model, so controller callbacks land in its result
            // list and finish path.
            return EsimTestController(
                viewModel.id,
                application,
                viewModel.resultKey,
                { getPrinoLiaData(viewModel) },
                { result -> addResult(viewModel, result) },
                { state -> finishDiagnose(viewModel, state) },
            )
        }

        @JvmStatic
        fun addResult(vm: EsimLiveCallViewModel, result: DiagnoseResult) {
            vm.mResultList.add(result)
        }

        @JvmStatic
        fun getPrinoLiaData(vm: EsimLiveCallViewModel): List<PrinoLiaData>? {
            // An empty list is turned into null, so callers see null both when the data is missing
            // and when it is empty.
            return vm.dataModel.value?.extraData?.prinoLiaData
                ?.takeIf { it.isNotEmpty() }
        }

        private fun getRequiredPermissions(context: Context): Array<PermissionItem> {
            // Fine and coarse location, phone state and audio recording are requested together.
            return ConnectivityPermissions.INSTANCE.getPermissions(context, NetworkPermissions.ACCESS_FINE_LOCATION, NetworkPermissions.ACCESS_COARSE_LOCATION, NetworkPermissions.READ_PHONE_STATE, NetworkPermissions.RECORD_AUDIO)
        }

        @JvmStatic
        fun onPermissionResult(vm: EsimLiveCallViewModel, isGranted: Boolean?) {
            // Cleared first so a later resume can request again.
            vm.isPending = false
            // A null answer is treated as a denial.
            if (isGranted == true) {
                vm.isPermissionAlreadyRequested = true
                // The resume path runs checkPermission again, which now sets permissionsGranted or
                // fails if permissions are still missing.
                vm.onResume(DiagnoState.Resumed) { }
            } else {
                vm.postResult(
                    DiagnoseResult(
                        vm.id,
                        vm.resultKey,
                        TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED)
                    )
                )
                vm.isPermissionAlreadyRequested = false
                vm.onStop(DiagnoState.Failed, true) { }
            }
        }
    }
}
