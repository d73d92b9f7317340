/*
 * Runs an audio diagnostic test: it checks for record-audio permission, plus phone-state
 * permission on Android 12 and later, drives a lazily built tone controller and reports box
 * transaction status for a transaction id kept in preferences. onStart builds the repository, and
 * resuming runs checkPermission, which either marks the permissions granted, fails the test, or
 * pauses in a Pending state whose callback is onIxneLixFlag. Controller completion, skip and
 * permission denial all go through onComplete, which posts a DiagnoseResult and then stops.
 * Stopping cancels status retries queued on the shared main-looper handler and releases the audio
 * route.
 */
package `in`.dortavel.diagno.multimedia.tests.ixnelix

import ixnelix.IxneLixCollector
import ixnelix.PrinoLiaController
import ixnelix.SendBoxStatusAction
import app.enummap.PermissionType

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.permission.AbstPermissions
import `in`.dortavel.diagno.core.permission.PermissionHelper
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.PermissionItem
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.multimedia.MultimediaPermissions
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback
import `in`.dortavel.diagno.rest.api.BoxEventData
import `in`.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository

class IxneLixViewModel(
    application: Application, savedStateHandle: SavedStateHandle,
) : BaseTestViewModel(application, savedStateHandle) {
    /**
     * This is null until onStart runs, so a getStatus call before then quietly fetches nothing.
     */
    @JvmField
    var repository: JarvisRepository? = null
    private val _permissionsGranted = MutableStateFlow(false)
    val permissionsGranted: StateFlow<Boolean> = _permissionsGranted
    /**
     * One handler is shared by retryStatus, onStop and onCleared, so clearing it drops every
     * queued retry at once.
     */
    private val statusRetryHandler = Handler(Looper.getMainLooper())
    /**
     * Built on first access; its completion callback reports with shouldShowResult set to true.
     */
    val controller: PrinoLiaController by lazy {
        PrinoLiaController(application) { result: TestResultStatus, state: DiagnoState ->
            onComplete(result, state, null, true)
        }
    }
    /**
     * Once set, a later checkPermission that still finds the permissions missing fails the test
     * instead of prompting again.
     */
    private var isPermissionAlreadyRequested = false

    companion object {
        private const val BOX_TXN_ID = "box_txn_id"
        /**
         * Sent as frq_played when recording starts.
         */
        const val DEFAULT_FREQ = 400.0
        const val DEFAULT_DURATION = 10000L

        // Phone state access is only requested from Android 12 on
        @JvmField
        val requiredPermission: (Context) -> Array<PermissionItem> = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MultimediaPermissions.INSTANCE.getPermissions(
                    it,
                    PermissionType.RECORD_AUDIO,
                    PermissionType.READ_PHONE_STATE
                )
            } else {
                MultimediaPermissions.INSTANCE.getPermissions(it, PermissionType.RECORD_AUDIO)
            }
        }

        // The steps Java's lambda groups (IxneLixFunction0/2, IxneLixRunnable, DispatchFunction) run.
        @JvmStatic fun completeFromController(viewModel: IxneLixViewModel, result: TestResultStatus, state: DiagnoState): Any =
            viewModel.onComplete(result, state, null, true)
        @JvmStatic fun checkPermissionOnResume(viewModel: IxneLixViewModel): Any = viewModel.checkPermission()
        /**
         * Stopping releases both the controller and its route, while pausing releases only the
         * controller.
         */
        @JvmStatic fun releaseAudioOnStop(viewModel: IxneLixViewModel) = viewModel.controller.run { release(); releaseRoute() }
        @JvmStatic fun releaseAudioOnPause(viewModel: IxneLixViewModel) = viewModel.controller.release()
        @JvmStatic fun retryGetStatus(viewModel: IxneLixViewModel) = viewModel.getStatus()

        /** The outcome of the permission request. */
        @JvmStatic fun onIxneLixFlag(viewModel: IxneLixViewModel, granted: Boolean?): Any = with(viewModel) {
            // A null outcome is treated the same as a denial.
            if (granted == true) {
                // For example, a grant followed by a resume in which the permissions are still
                // missing ends in PERMISSION_DENIED rather than a second prompt.
                isPermissionAlreadyRequested = true
                onResume(DiagnoState.Resumed) {}
            } else {
                isPermissionAlreadyRequested = false
                onComplete(
                    result = TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED),
                    state = DiagnoState.Failed
                )
            }
        }
    }

    private fun checkPermission() {

        // The same permission list is built again on each check, so the Android 12 phone-state
        // rule is applied every time.
        if (PermissionHelper.hasPermissions(
                getApplication(),
                AbstPermissions.toArray(requiredPermission(getApplication()))
            )
        ) {
            _permissionsGranted.value = true
        } else {
            if (isPermissionAlreadyRequested) {
                onComplete(
                    result = TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED),
                    state = DiagnoState.Failed
                )
                return
            }
            requestPermissions()
        }

    }

    fun getStatus() {
        val txnId = getTxnId()
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared;
        // a null id or null repository makes it do nothing.
        viewModelScope.launch { txnId?.let { repository?.getTxnStatus(it)?.collect(IxneLixCollector(this@IxneLixViewModel, 0)) } }
    }

    /**
     * A stored empty string counts as missing: "" fails takeIf, so the toast is shown and null is
     * returned.
     */
    private fun getTxnId() =
        PreferenceUtils(getApplication()).getPreferences().getString(BOX_TXN_ID, null)
            ?.takeIf { it.isNotEmpty() } ?: run {
            Toast.makeText(getApplication(), "Txn id can't be null", Toast.LENGTH_LONG)
                .show()
            null
        }

    override val resultKey: String get() = "se"
    fun onComplete(
        result: TestResultStatus,
        state: DiagnoState,
        output: Any? = null,
        shouldShowResult: Boolean? = true
    ) {
        val diagnoseResult = DiagnoseResult(
            id,
            resultKey,
            result,
            output
        )
        // The result is posted before onStop so it goes out before the stop teardown begins.
        postResult(diagnoseResult)
        onStop(state, shouldShowResult) {

        }
    }

    private fun requestPermissions() {
        val permission = requiredPermission(getApplication())
        // Pausing with a Pending state keeps the controller allocated, because the onPause
        // override releases it only for other states.
        onPause(
            state = DiagnoState.Pending(
                StatusPendingReason.PermissionRequired(permission),
                null,
                { granted -> onIxneLixFlag(this, granted) }
            ),
        ) {

        }
    }

    fun retryStatus() {
        // Each call queues one more fetch 2000 ms later, and repeated calls stack until onStop or
        // onCleared clears the handler.
        statusRetryHandler.postDelayed({ getStatus() }, 2000L)
    }

    override fun onCleared() {
        // Queued retries are dropped so that getStatus does not run after the view model is gone.
        statusRetryHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    private fun sendStatus(action: String, eventData: BoxEventData? = null) {
        val txnId = getTxnId()
        viewModelScope.launch {
            txnId?.let {
                SendBoxStatusAction(it, this@IxneLixViewModel, action, eventData).invoke()
            }
        }
    }

    private fun setupRepository() {
        repository = JarvisRepository(getApplication())
    }

    fun disableDND(onRequestDisable: (Intent) -> Unit) {
        // The settings intent is handed to the caller only while the controller reports that DND
        // is not disabled.
        if (!controller.isDNDDisabled())
            onRequestDisable.invoke(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
    }

    fun initController(callback: PrinoLiaCallback?) {
        controller.initController(callback)
    }

    override fun onPause(state: DiagnoState, notify: (Boolean) -> Unit) {
        pauseController()
        // Playback always stops here; for any non-Pending state, the release is posted to the main
        // thread after the current work.
        if (state !is DiagnoState.Pending) Handler(Looper.getMainLooper()).post { controller.release() }
        super.onPause(state, notify)
    }

    override fun onResume(state: DiagnoState, notify: (Boolean) -> Unit) {
        super.onResume(state, onEvent({ notify(true) }, { checkPermission() }))
    }

    fun onSkip() {
        onComplete(
            result = TestResultStatus.SKIP,
            state = DiagnoState.Skipped
        )
    }

    override fun onStart(state: DiagnoState, notify: (Boolean) -> Unit) {
        // The repository is replaced on each start, before the base class handles the start.
        setupRepository()
        super.onStart(state, notify)
    }

    override fun onStop(state: DiagnoState, shouldShowResult: Boolean?, notify: (Boolean) -> Unit) {
        statusRetryHandler.removeCallbacksAndMessages(null)
        Handler(Looper.getMainLooper()).post { releaseAudioOnStop(this) }
        // The retry counter is reset so that the next run starts from zero.
        dataModel.value?.apply { retryCount = 0 }
        super.onStop(state, shouldShowResult, notify)
    }

    fun pauseController() {
        controller.stop()
    }

    fun startDiagnoseStart() {
        val data = BoxEventData(frq_played = DEFAULT_FREQ)
        // This asks the box to start recording and tells it the default frequency being played.
        sendStatus(BOXTXNSTATUS.START_RECORDING.value, data)
    }
}
