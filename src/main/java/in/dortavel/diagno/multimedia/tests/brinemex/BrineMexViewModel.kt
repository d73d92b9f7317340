/*
 * Runs one device test that records audio through a FrequencyCheckController and reports its
 * progress as status strings, keyed by a transaction id. Each resume refreshes the local
 * repository and checks the audio permission (plus phone state on Android 12 and later). If the
 * permission is missing, the test pauses in a Pending state, and the permission outcome comes back
 * through onBrineMexFlag. The controller's callback and onSkip both go through onComplete, which
 * stores the result and reports it. postResultData then uses the stored result, the state and a
 * one-shot retry flag to pick a coroutine mode, send a close status or restart the run.
 */
package `in`.dortavel.diagno.multimedia.tests.brinemex

import android.app.Activity
import android.app.AlertDialog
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
import app.enummap.PermissionType
import app.brinemex.BrineMexDiagnoseCoroutine
import app.brinemex.BrineMexSendStatusCoroutine
import app.brinemex.FrequencyCheckController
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
import `in`.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM
import `in`.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BrineMexViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BaseTestViewModel(application, savedStateHandle) {
    /**
     * Set together with localDiagnoState in onComplete and read by postResultData; both are
     * cleared when a retry restarts the test.
     */
    @JvmField
    var localTestResultStatus: TestResultStatus? = null
    @JvmField
    var localDiagnoState: DiagnoState? = null
    /**
     * When true and the permission is still missing, checkPermission fails the test instead of
     * asking again.
     */
    private var isPermissionAlreadyRequested = false
    /**
     * Only ever set to true here; the permission-denied paths complete the test instead.
     */
    private val _permissionsGranted = MutableStateFlow(false)
    val permissionsGranted: StateFlow<Boolean> = _permissionsGranted
    /**
     * One-shot guard for postResultData's retry branch, reset in onStart so each run allows
     * exactly one retry.
     */
    var isRetryDone = false
    var hasGetRetried = false
    @JvmField
    var hasSendRetried = false
    /**
     * Must be non-empty before sendStatus or getStatus will launch anything; filled lazily by
     * getLocalJarvisTxnId.
     */
    var localTxnId: String? = null
    var lastStatus: String? = null
    /**
     * Kept separate so removeCallbacksAndMessages(null) in onStop and onCleared cancels only the
     * delayed polls queued by retryStatus.
     */
    private val statusRetryHandler = Handler(Looper.getMainLooper())
    var repositoryLocal: JarvisLocalRepository? = null
    /**
     * Built on first access, so the first recorder call creates it; its result callback feeds
     * every finished measurement into onComplete.
     */
    val controller by lazy {
        FrequencyCheckController(application, resultKey) { result, state ->
            onComplete(result, state)
        }
    }
    override val resultKey: String
        get() = "fcheck_me"

    override fun onResume(
        state: DiagnoState,
        onChange: (Boolean) -> Unit,
    ) {
        super.onResume(
            state,
            onEvent(
                { onChange(true) },
                {
                    // The repository is rebuilt before the permission check, because that check
                    // can complete the test and send a status right away.
                    setupRepository()
                    checkPermission()
                }
            ),
        )

    }

    override fun onStart(
        state: DiagnoState,
        onChange: (Boolean) -> Unit,
    ) {
        super.onStart(state, onChange)
        // Clears the retry flags so a new start of the test gets a fresh retry budget.
        resetInternalFlagsAndVariables()
    }

    override fun onStop(
        state: DiagnoState,
        result: Boolean?,
        onChange: (Boolean) -> Unit,
    ) {
        // Drops any pending retryStatus poll so none fires after the test has stopped.
        statusRetryHandler.removeCallbacksAndMessages(null)
        Handler(Looper.getMainLooper()).post {
            controller.recorder.stop()
            controller.recorder.stop()
        }
        // Forgets the last status so a later start does not see a stale value.
        lastStatus = null
        super.onStop(state, result, onChange)
    }

    override fun onPause(
        state: DiagnoState,
        onChange: (Boolean) -> Unit,
    ) {
        pauseController()
        // A Pending pause comes from requestPermissions; there pauseController has already stopped
        // the recorder, and the extra posted stop is skipped.
        if (state !is DiagnoState.Pending) {
            Handler(Looper.getMainLooper()).post {
                controller.recorder.stop()
                controller.recorder.stop()
            }
        }
        super.onPause(state, onChange)
    }

    private fun resetInternalFlagsAndVariables() {
        isRetryDone = false
        hasGetRetried = false
        hasSendRetried = false
    }

    fun showErrorAndExit(customMessage: String? = null) {
        // Only a live Activity can host the dialog; showing one on a finishing or destroyed
        // activity fails with a window token error, so otherwise nothing is shown.
        val activity = mWindow?.context as? Activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            AlertDialog.Builder(activity)
                .setTitle("Error")
                .setMessage(customMessage ?: "An error occurred while fetching the status. Please try again later.")
                .setCancelable(false)
                .setPositiveButton("Exit") { di, _ ->
                    onCloseSdk()
                    // The dialog cannot be cancelled, so Exit is the only way out, and it reports
                    // a close without data before dismissing.
                    di.dismiss()
                }
                .create()
                .show()
        }
    }

    fun retryStatus() {
        // Each call queues its own poll, so two quick calls give two getStatus runs about 2000 ms
        // later.
        statusRetryHandler.postDelayed({
            getStatus()
        }, 2000L)
    }

    override fun onCleared() {
        statusRetryHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }


    fun sendStatus(
        status: String,
        flagMap: Map<String, Any>? = null,
        shouldRetry: Boolean = true
    ) {
        // With no transaction id the status is dropped after a toast; it is neither queued nor
        // retried.
        if (localTxnId.isNullOrEmpty()) {
            Toast.makeText(getApplication(), "Txn id can't be null", Toast.LENGTH_LONG).show()
            return
        }
        // The send runs in BrineMexSendStatusCoroutine with the status, optional flags and retry
        // choice, and is cancelled along with viewModelScope.
        viewModelScope.launch(
            block = BrineMexSendStatusCoroutine(this, status, flagMap, shouldRetry, null)
        )

    }

    fun pauseController() {
        controller.recorder.stop()
    }

    fun postResultData(onCloseOnly: Boolean) {
        Handler(Looper.getMainLooper()).post {
            controller.recorder.stop()
            controller.recorder.stop()
        }
        // Example: a completed result with onCloseOnly sends FCHECK_CLOSE_TEST, and without it
        // launches mode 1. A failed first attempt restarts the test or launches mode 2, and a
        // failed second attempt sends FCHECK_CLOSE_TEST. No stored result launches mode 3.
        if (localTestResultStatus != null && localDiagnoState != null) {
            if (localDiagnoState == DiagnoState.Completed) {
                if (onCloseOnly) {
                    sendStatus(F_CHECK_STATUS_ENUM.FCHECK_CLOSE_TEST.value, shouldRetry = false)
                } else {
                    viewModelScope.launch(
                        block = BrineMexDiagnoseCoroutine(this, null, 1)
                    )

                }
            } else {
                // The first non-completed outcome after onStart takes this branch; every later one
                // falls through to the close status.
                if (!isRetryDone) {
                    isRetryDone = true

                    if (onCloseOnly) {
                        // The stored result is cleared so that, until the restarted run finishes,
                        // postResultData takes the mode 3 branch.
                        localTestResultStatus = null
                        localDiagnoState = null
                        startDiagnoseStart()
                    } else {
                        viewModelScope.launch(
                            block = BrineMexDiagnoseCoroutine(this, null, 2)
                        )
                    }
                } else {
                    sendStatus(F_CHECK_STATUS_ENUM.FCHECK_CLOSE_TEST.value, shouldRetry = false)
                }
            }
        } else {
            viewModelScope.launch(
                block = BrineMexDiagnoseCoroutine(this, null, 3)
            )
        }
    }

    private fun onComplete(
        testResultStatus: TestResultStatus,
        diagnoState: DiagnoState,
    ) {
        // The result is stored before the status goes out, so postResultData can decide from it
        // later.
        localTestResultStatus = testResultStatus
        localDiagnoState = diagnoState

        // The result report is sent once, without retry.
        sendStatus(F_CHECK_STATUS_ENUM.RESULT_CALCULATED.value, shouldRetry = false)
    }

    fun onSkip() {
        // A skip follows the same path as a measured result.
        onComplete(TestResultStatus.SKIP, DiagnoState.Skipped)
    }

    private fun checkPermission() {
        val isGranted =
            PermissionHelper.hasPermissions(
                getApplication(),
                AbstPermissions.toArray(requiredPermission(getApplication()))
            )

        // Three outcomes: granted sets the flow, a second denial fails the test, and a first
        // denial asks for the permission.
        if (isGranted) {
            _permissionsGranted.value = true
        } else if (isPermissionAlreadyRequested) {
            onComplete(
                TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED),
                DiagnoState.Failed
            )
        } else requestPermissions()
    }

    private fun requestPermissions() {
        // The request is made by pausing with a Pending state that carries the needed permissions.
        // The callback passed with it receives the outcome, and the onChange lambda is left empty.
        onPause(
            DiagnoState.Pending(
                StatusPendingReason.PermissionRequired(
                    requiredPermission(getApplication())
                ),
                null,
                // Receives the outcome of the permission request
                { onBrineMexFlag(this, it) }
            )
        ) {}
    }

    fun getStatus() {
        if (localTxnId.isNullOrEmpty()) {
            Toast.makeText(getApplication(), "Txn id can't be null", Toast.LENGTH_LONG).show()
            return
        }
        // Mode 0 is the status poll that retryStatus repeats.
        viewModelScope.launch(
            block = BrineMexDiagnoseCoroutine(this, null, 0)
        )

    }

    private fun setupRepository() {
        // A repository is created only when an IP address is stored; otherwise repositoryLocal
        // keeps its previous value, which may be null.
        PreferenceUtils(getApplication()).ipAddress?.let {
            repositoryLocal = JarvisLocalRepository(
                context = getApplication(),
                ipAddress = it
            )
        }
    }

    private fun getLocalJarvisTxnId() {
        // A cached id is reused, and only a null or empty one is fetched.
        if (localTxnId.isNullOrEmpty()) {
            localTxnId = JarvisRepository.getTxnId(getApplication())
            if (localTxnId.isNullOrEmpty()) {
                Toast.makeText(getApplication(), "Txn id can't be null", Toast.LENGTH_LONG).show()
            }
        }
    }

    fun startDiagnoseStart() {
        // Clearing the id forces a fresh fetch for the new run. If the fetch yields nothing, both
        // this method and sendStatus show a toast, and no TEST_START is sent.
        localTxnId = null
        getLocalJarvisTxnId()
        sendStatus(F_CHECK_STATUS_ENUM.TEST_START.value)
    }

    private fun onCloseSdk() {
        // If no resultCallback is set, closing does nothing.
        resultCallback?.onClosedWithoutData(true)
    }

    companion object {
        /**
         * On API 31 and later READ_PHONE_STATE is required as well as RECORD_AUDIO; below that
         * only RECORD_AUDIO is.
         */
        private val requiredPermission: (Context) -> Array<PermissionItem> = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MultimediaPermissions.INSTANCE.getPermissions(
                    it,
                    PermissionType.RECORD_AUDIO,
                    PermissionType.READ_PHONE_STATE
                )
            } else {
                MultimediaPermissions.INSTANCE.getPermissions(
                    it,
                    PermissionType.RECORD_AUDIO
                )
            }
        }

        // The steps Java's lambda groups (ViewModelAction, BrineMexStatusHandler, BrineMexSkipAction,
        // TestActionRouter, DispatchFunction) run on this view model.
        @JvmStatic fun stopRecording(viewModel: BrineMexViewModel) {
            viewModel.controller.recorder.stop()
        }
        @JvmStatic fun startRecording(viewModel: BrineMexViewModel) {
            viewModel.controller.recorder.start()
        }
        @JvmStatic fun pollStatus(viewModel: BrineMexViewModel) {
            viewModel.getStatus()
        }
        @JvmStatic fun finishTest(viewModel: BrineMexViewModel) {
            viewModel.onCloseSdk()
        }
        /**
         * Returns onComplete's Unit typed as Any for Java callers.
         */
        @JvmStatic fun completeWith(viewModel: BrineMexViewModel, status: TestResultStatus, state: DiagnoState): Any =
            viewModel.onComplete(status, state)
        /**
         * Performs the same two steps, in the same order, as onResume's event lambda.
         */
        @JvmStatic fun onResumeStep(viewModel: BrineMexViewModel): Any {
            viewModel.setupRepository()
            viewModel.checkPermission()
            return Unit
        }
        @JvmStatic fun onContextAvailable(context: Context): Any = requiredPermission(context)

        /** The outcome of the permission request. */
        @JvmStatic fun onBrineMexFlag(viewModel: BrineMexViewModel, granted: Boolean?): Any = with(viewModel) {
            // A null outcome counts as denied. On a grant the test resumes, so checkPermission
            // runs again and either sets the flow or fails the test.
            if (granted == true) {
                isPermissionAlreadyRequested = true
                onResume(DiagnoState.Resumed) {}
            } else {
                isPermissionAlreadyRequested = false
                onComplete(
                    TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED),
                    DiagnoState.Failed
                )
            }
        }
    }


    fun disableDND(onRequestDisable: (Intent) -> Unit) {
        // If notification policy access is already granted, nothing happens; otherwise the
        // settings intent is handed to the caller to launch.
        val notificationManager = (controller.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val isDndAccessGranted = notificationManager.isNotificationPolicyAccessGranted
        if (!isDndAccessGranted) {
            val dndIntent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
            onRequestDisable(dndIntent)
        }
    }
}
