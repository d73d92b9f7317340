/*
 * Runs a microphone diagnostic inside a box transaction and reports its progress to a remote
 * repository, using a transaction id kept in preferences. Lifecycle callbacks drive the flow:
 * onResume builds the repository and checks the recording permissions. A grant sets
 * permissionsGranted, and a denial completes the test as failed. onComplete stores the result and
 * state locally and sends RESULT_CALCULATED, and postResultData later sends them as a device
 * status report. getStatus hands the box's answer to GarneViaStatusCollector, and retryStatus
 * reruns it on a main-thread handler that onStop and onCleared clear.
 */
package `in`.dortavel.diagno.multimedia.tests.garnevia

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.garnevia.net.GarneViaController
import app.garnevia.net.GarneViaStatusCollector
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.permission.AbstPermissions
import `in`.dortavel.diagno.core.permission.PermissionHelper
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.PermissionItem
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.multimedia.MultimediaPermissions
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.api.BoxEventData
import `in`.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.enummap.PermissionType

/**
 * Until setupRepository has run, every status read and send is skipped by the null-safe repository
 * calls.
 */
class GarneViaViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BaseTestViewModel(application, savedStateHandle) {

    // Created on first use; the controller reports its result through onComplete
    val controller: GarneViaController by lazy {
        // Because the controller is lazy, the first pause or stop path that touches it constructs
        // it, even if the test never started.
        GarneViaController(application, resultKey) { result: TestResultStatus, state: DiagnoState ->
            onComplete(result, state)
        }
    }

    /**
     * Only checkPermission sets this, and only to true, when every required permission is held;
     * nothing here resets it to false.
     */
    private val _permissionsGranted = MutableStateFlow(false)
    val permissionsGranted: StateFlow<Boolean> = _permissionsGranted
    /**
     * Bound to the main looper, so retried getStatus calls run on the main thread; onStop and
     * onCleared drop any pending retries.
     */
    private val statusRetryHandler = Handler(Looper.getMainLooper())

    /**
     * Set true only after a granted request, so a later check that still finds permissions missing
     * fails the test instead of asking again.
     */
    private var isPermissionAlreadyRequested = false

    override val resultKey: String
        get() = "me"

    companion object {
        /**
         * Preference key whose string value is the transaction id used by every box call.
         */
        private const val BOX_TXN_ID = "box_txn_id"

        // Permissions the test needs on the running API level
        val requiredPermission: (Context) -> Array<PermissionItem> = {
            when {
                // From API 31 on, phone-state permission is requested alongside audio recording;
                // older levels ask only for RECORD_AUDIO.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    MultimediaPermissions.INSTANCE.getPermissions(
                        it,
                        PermissionType.RECORD_AUDIO,
                        PermissionType.READ_PHONE_STATE
                    )
                }
                else -> {
                    MultimediaPermissions.INSTANCE.getPermissions(
                        it,
                        PermissionType.RECORD_AUDIO
                    )
                }
            }
        }

        // The steps Java's lambda groups (GarneViaAction, GarneViaDispatchRunnable,
        // GarneViaResultHandler, DispatchFunction) run on this view model.
        @JvmStatic fun setupAndCheckPermission(viewModel: GarneViaViewModel): Any {
            // The repository must exist before the check, because a denial calls onComplete, which
            // sends status through it.
            viewModel.setupRepository()
            viewModel.checkPermission()
            return Unit
        }
        @JvmStatic fun stopControllerOnStop(viewModel: GarneViaViewModel) {
            viewModel.controller.recorder.stop()
            viewModel.controller.recorder.stop()
        }
        @JvmStatic fun stopControllerOnPause(viewModel: GarneViaViewModel) = stopControllerOnStop(viewModel)
        @JvmStatic fun retryGetStatus(viewModel: GarneViaViewModel) = viewModel.getStatus()
        @JvmStatic fun completeWithResult(viewModel: GarneViaViewModel, result: TestResultStatus, state: DiagnoState): Any =
            viewModel.onComplete(result, state)

        /** The outcome of the permission request. */
        @JvmStatic fun onGarneViaFlag(viewModel: GarneViaViewModel, isGranted: Boolean?): Any = with(viewModel) {
            // A null answer is treated like false, as a denial.
            if (isGranted == true) {
                isPermissionAlreadyRequested = true
                // Re-entering onResume runs setupRepository and checkPermission again, and that
                // check now sets permissionsGranted if the grant holds.
                onResume(DiagnoState.Resumed) {}
            } else {
                isPermissionAlreadyRequested = false
                onComplete(TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), DiagnoState.Failed)
            }
        }
    }

    var repository: JarvisRepository? = null

    var localDiagnoState: DiagnoState? = null
    var localTestResultStatus: TestResultStatus? = null

    private fun setupRepository() {
        repository = JarvisRepository(getApplication<Application>())
    }

    private fun checkPermission() {
        // There are three outcomes: if every permission is held, the flow is set; a first miss
        // asks the user; a miss after a grant fails the test.
        val required = AbstPermissions.toArray(requiredPermission(getApplication<Application>()))
        val hasPermission = PermissionHelper.hasPermissions(getApplication<Application>(), required)
        if (hasPermission) {
            _permissionsGranted.value = true
        } else if (isPermissionAlreadyRequested.not()) {
            requestPermissions()
        } else {
            onComplete(TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), DiagnoState.Failed)
        }
    }

    private fun requestPermissions() {
        val required = requiredPermission(getApplication<Application>())
        // The request is raised as a Pending pause state that carries the permission list, and its
        // callback routes the answer to onGarneViaFlag. Because the state is Pending, onPause
        // stops the recorder once but skips its posted stops.
        onPause(
            DiagnoState.Pending(
                reason = StatusPendingReason.PermissionRequired(required),
                null,
                { isGranted -> onGarneViaFlag(this, isGranted) }
            ),
            {}
        )
    }

    /**
     * Stores the final result and sends the RESULT_CALCULATED status.
     */
    fun onComplete(localTestResultStatus: TestResultStatus?, localDiagnoState: DiagnoState?) {
        // Either value may be null; postResultData sends nothing until both are set.
        this.localTestResultStatus = localTestResultStatus
        this.localDiagnoState = localDiagnoState
        sendStatus(BOXTXNSTATUS.RESULT_CALCULATED.value)
    }

    private fun getTxnId(): String? {
        // An empty id is handled like a missing one: a toast is shown and callers skip their
        // network call.
        val idTxn = PreferenceUtils(getApplication<Application>()).preferences.getString(BOX_TXN_ID, null)
        if (idTxn.isNullOrEmpty()) {
            Toast.makeText(getApplication<Application>(), "Txn id can't be null", Toast.LENGTH_LONG).show()
            return null
        }
        return idTxn
    }

    /**
     * Polls the box for its transaction status. An unrecognised status schedules another poll, so
     * the loop ends only on accepted, rejected or a failed call, or when there is no transaction id
     * or repository (for example, before setupRepository has run).
     */
    fun getStatus() {
        // The id is read before launching. If it is missing, a toast is shown and nothing is asked.
        val txnId = getTxnId()
        viewModelScope.launch {
            // The box's answer, read from the transaction's last event, goes to GarneViaStatusCollector.
            txnId?.let { repository?.getTxnStatus(it)?.collect(GarneViaStatusCollector(this@GarneViaViewModel, 0)) }
        }
    }

    fun retryStatus() {
        // getStatus runs two seconds (2 * 1000 ms) later; each call queues its own independent
        // retry.
        statusRetryHandler.postDelayed({
            getStatus()
        }, 2 * 1000L)
    }

    override fun onCleared() {
        // Pending retries are removed first, so no getStatus fires against a cleared view model.
        statusRetryHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    fun postResultData() {
        // Both values come from onComplete; without them only a debug line is logged.
        if (localTestResultStatus == null || localDiagnoState == null) {
            CshLogger.d("BoxMixViewModel", "data not set in local value")
            return
        }
        // Both testResult and testResultInfo take the result's value, falling back to "FAIL". The
        // status is IDL and statusInfo is empty.
        viewModelScope.launch {
            // The report goes to the box's event store as the transaction's device status event.
            getTxnId()?.let { txnId ->
                repository?.sendStatus(
                    txnId,
                    BOXTXNSTATUS.DEVICE_STATUS.value,
                    id,
                    mapOf(
                        "data" to DeviceReport(
                            testItems = TestItems(
                                mic = MicTestItem(
                                    initTest = InitTestItem(
                                        status = STATUS.IDL.value,
                                        statusInfo = "",
                                        testResult = localTestResultStatus?.value ?: "FAIL",
                                        testResultInfo = localTestResultStatus?.value ?: "FAIL",
                                    )
                                )
                            )
                        )
                    )
                )?.collect {}
            }
        }

    }

    /**
     * The recorder is stopped at once. For non-Pending states it is also stopped in a posted
     * main-thread task, and then the base class handles the state.
     */
    override fun onPause(state: DiagnoState, onChange: (Boolean) -> Unit) {
        pauseController()
        if (state !is DiagnoState.Pending) {
            Handler(Looper.getMainLooper()).post {
                controller.recorder.stop()
                controller.recorder.stop()
            }
        }
        super.onPause(state, onChange)
    }

    /**
     * Once resumed, sets up the repository and checks the permissions.
     */
    override fun onResume(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // The caller's onChange is adapted to always report true, and the repository setup and
        // permission check are passed to onEvent.
        super.onResume(state, onEvent({ onChange(true) }, {
            setupRepository()
            checkPermission()
        }))
    }

    /**
     * The default reply collector discards every Resource. The id is read before launching, so a
     * missing id shows its toast on the calling thread.
     */
    private fun sendStatus(deviceStatus: String, diagnosticData: BoxEventData? = null, reply: FlowCollector<Resource<*>> = FlowCollector {}) {
        val txnId = getTxnId()
        viewModelScope.launch {
            txnId?.let { repository?.sendBoxStatus(it, deviceStatus, id, diagnosticData)?.collect(reply) }
        }
    }

    /**
     * onPause calls this for every state, Pending included.
     */
    fun pauseController() {
        controller.recorder.stop()
    }

    override fun onStop(state: DiagnoState, isSuccess: Boolean?, onChange: (Boolean) -> Unit) {
        dataModel.value?.let { testModel ->
            testModel.retryCount = 0 // Reset retry count
        }
        // Queued status retries are cancelled so none fire after the test stops.
        statusRetryHandler.removeCallbacksAndMessages(null)
        Handler(Looper.getMainLooper()).post {
            controller.recorder.stop()
            controller.recorder.stop()
        }
        super.onStop(state, isSuccess, onChange)
    }

    /**
     * This opens the settings intent only when notification-policy access is missing. If access is
     * already granted, onRequestDisable is never called.
     */
    fun disableDND(onRequestDisable: (Intent) -> Unit) {
        val notificationManager =
            controller.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!notificationManager.isNotificationPolicyAccessGranted) {
            val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
            onRequestDisable(intent)
        }
    }

    fun onSkip() {
        // Skipping still goes through onComplete, so SKIP and Skipped are stored and
        // RESULT_CALCULATED is sent.
        onComplete(TestResultStatus.SKIP, DiagnoState.Skipped)
    }

    fun startDiagnoseStart() {
        // The TEST_START reply is collected by a GarneViaStatusCollector built with 1, whereas
        // getStatus builds one with 0.
        sendStatus(BOXTXNSTATUS.TEST_START.value, null, GarneViaStatusCollector(this, 1))
    }
}
