/*
 * Runs a speaker check: it gets the needed permissions, drives a WavSoundController, and reports
 * progress to a local station via JarvisLocalRepository and SpeakerStatusSender. onStart builds
 * the controller and, if an IP address is stored, the repository; onResume leads to
 * checkPermission, which may pause in a Pending state to ask for permissions. startDiagnoseStart
 * fetches a transaction id and sends TEST_START. A status fetch or send that throws is retried
 * once and then ends in an error dialog. Timed and teardown work runs on one main-looper handler,
 * and onComplete posts the result before stopping.
 */
package `in`.dortavel.diagno.multimedia.tests.fcheckspeaker

import app.collector.ResultCollector
import app.speaker.WavSoundControllerRegistry
import app.speaker.check.SpeakerStatusSender
import app.enummap.PermissionType
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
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
import `in`.dortavel.diagno.multimedia.tests.common.speaker.WavSoundController
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback
import `in`.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM
import `in`.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FCheckSpeakerViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BaseTestViewModel(application, savedStateHandle) {

    companion object{
        /**
         * Both the check and the request use this list, so they always agree. On API 31 (S) and
         * later it asks for RECORD_AUDIO and READ_PHONE_STATE, and on older versions only
         * RECORD_AUDIO.
         */
        @JvmField
        val requiredPermission: (Context) -> Array<PermissionItem> = { context ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MultimediaPermissions.INSTANCE.getPermissions(
                    context,
                    PermissionType.RECORD_AUDIO,
                    PermissionType.READ_PHONE_STATE
                )
            } else {
                MultimediaPermissions.INSTANCE.getPermissions(
                    context,
                    PermissionType.RECORD_AUDIO
                )
            }
        }

        /** The outcome of the permission request, as Java's DispatchFunction 20 hands it on. */
        @JvmStatic fun onFCheckSpeakerFlag(viewModel: FCheckSpeakerViewModel, granted: Boolean?): Any =
            viewModel.handlePermissionResult(granted)
    }

    // Flag to track if test tone is currently playing
    private var isTestTonePlaybackActive = false
    
    /**
     * Every DiagnoseResult posted here, from onComplete or from the controller callback, carries
     * this key.
     */
    override val resultKey: String get() = "fcheck_se"

    /**
     * The retry flags are reset here, so each run gets one retry for fetching status and one for
     * sending it.
     */
    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        isRetryDone = false
        controller = getController()
        setupRepository()
        hasGetRetried = false
        hasSendRetried = false
        super.onStart(state, onChange)
    }

    /**
     * The pending status retry is removed so that no fetch fires after the test stops. The
     * controller teardown is posted to the main handler, so it runs after the current main-thread
     * work. onComplete reaches this method too.
     */
    override fun onStop(state: DiagnoState, isTestComplete: Boolean?, onChange: (Boolean) -> Unit) {
        stopSound()
        cancelTestTonePlayback() // Ensure test tone is cancelled
        handler.removeCallbacks(statusRetryRunnable)
        handler.post { stopSpeakerTest() }
        lastStatus = null
        super.onStop(state, isTestComplete, onChange)
    }

    override fun onResume(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // The callback handed to super is built by onEvent from onChange(true) and
        // checkPermission.
        super.onResume(state, onEvent({ onChange(true) }, { checkPermission() }))
    }

    override fun onPause(state: DiagnoState, onChange: (Boolean) -> Unit) {
        pauseController()
        // A pending pause (e.g. a permission request) keeps the controller alive
        if (state !is DiagnoState.Pending) {
            handler.post { controller?.onStop() }
        }
        super.onPause(state, onChange)
    }

    /**
     * Set to null on every stop, so a new run does not see the previous status.
     */
    var lastStatus: String? = null

    private val _permissionsGranted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val permissionsGranted: StateFlow<Boolean> = _permissionsGranted
    /**
     * Set true after a grant and false after a denial. If permissions are missing while this is
     * true, checkPermission fails the test instead of asking again.
     */
    private var isPermissionAlreadyRequested = false
    var controller: WavSoundController? = null
    private var testController: WavSoundController? = null
    /**
     * Status retries and controller teardown both run on the main thread through this handler.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    private val pendingCallbacks: MutableList<Runnable> = ArrayList()
    /**
     * Because it is a single instance, onStop can cancel a scheduled retry with removeCallbacks.
     */
    private val statusRetryRunnable = Runnable { getStatusLocal() }
    var repositoryLocal: JarvisLocalRepository? = null
    var isRetryDone = false
    var hasGetRetried = false
    var hasSendRetried = false
    var localTxnId: String? = null


    fun initController(callback: PrinoLiaCallback?) {
        controller?.onCreate()
    }

    fun playSound(rawResId: Int) {
        controller?.playSound(rawResId)
    }

    fun stopSound() {
        controller?.stopAudioImmediately()
    }

    fun pauseController() {
        controller?.onPause()
    }

    /**
     * Removes every tracked runnable from the handler, then stops and releases the test
     * controller, so no queued tone can start after cancellation.
     */
    private fun cancelTestTonePlayback() {
        if (pendingCallbacks.isNotEmpty()) {
            for (runnable in pendingCallbacks) {
                handler.removeCallbacks(runnable)
            }
            pendingCallbacks.clear()
        }

        if (testController != null) {
            testController?.stopAudioImmediately()
            testController?.onStop()
            testController = null
        }

        isTestTonePlaybackActive = false
    }

    /**
     * Later calls such as playSound and pauseController are then no-ops through their safe calls
     * until onStart creates a new controller.
     */
    fun stopSpeakerTest() {
        controller?.onStop()
        controller = null
    }

    /**
     * The Pending state carries the permission list and handlePermissionResult as its callback.
     * Because the state is Pending, onPause leaves the controller running.
     */
    private fun requestPermissions() {
        onPause(
            DiagnoState.Pending(
                StatusPendingReason.PermissionRequired(requiredPermission(getApplication<Application>())),
                null,
                { handlePermissionResult(it) }
            )
        ) {}
    }

    /**
     * Only an explicit true counts as granted. Both null and false fail the test with
     * PERMISSION_DENIED.
     */
    private fun handlePermissionResult(granted: Boolean?) {
        if (granted == true) {
            isPermissionAlreadyRequested = true
            onResume(DiagnoState.Resumed) {}
        } else {
            isPermissionAlreadyRequested = false
            onComplete(TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), DiagnoState.Failed)
        }
    }

    /**
     * There are three outcomes: all granted publishes true on permissionsGranted; missing after an
     * earlier grant fails the test; otherwise a request is made.
     */
    private fun checkPermission() {
        val required = AbstPermissions.toArray(requiredPermission(getApplication<Application>()))
        if (PermissionHelper.hasPermissions(getApplication(), required)) {
            _permissionsGranted.value = true
        } else if (isPermissionAlreadyRequested) {
            onComplete(TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), DiagnoState.Failed)
        } else {
            requestPermissions()
        }
    }

    fun onSkip() {
        onComplete(TestResultStatus.SKIP, DiagnoState.Skipped)
    }

    /**
     * The result is posted before onStop, so it is already out when teardown runs.
     */
    fun onComplete(
        status: TestResultStatus,
        testDiagnoState: DiagnoState,
        data: Any? = null,
        isTestComplete: Boolean? = true
    ) {
        postResult(DiagnoseResult(id, resultKey, status, data))
        onStop(testDiagnoState, isTestComplete){
            //do nothing
        }
    }

    private fun onCloseSdk() {
        resultCallback?.onClosedWithoutData(true)
    }

    /**
     * Without a transaction id it only shows a toast. The first exception schedules a retry 2000
     * ms later, and an exception on that retry shows the exit dialog.
     */
    fun getStatusLocal() {
        if (localTxnId.isNullOrEmpty()) {
            Toast.makeText(getApplication(), "Txn id can't be null", Toast.LENGTH_LONG).show()
            return
        }

        viewModelScope.launch {
            try {
                // If no repository was created because no IP address is stored, nothing is asked
                // and no error is raised. The station's answer goes to ResultCollector.
                repositoryLocal?.getTxnStatusLocal(localTxnId.orEmpty(), "FCheckSpeakerViewModel")?.collect(ResultCollector(6, this@FCheckSpeakerViewModel))
            } catch (e: Exception) {
                // hasGetRetried is cleared only in onStart, so across a run there is exactly one
                // delayed retry.
                if (!hasGetRetried) {
                    hasGetRetried = true
                    retryStatus()
                } else {
                    showErrorAndExit(e.message)
                }
            }
        }
    }

    fun retryStatus() {
        handler.postDelayed(
            statusRetryRunnable,
            2000L
        )
    }

    /**
     * A null extra map becomes an empty map. On the first exception the send is repeated at once
     * with the same arguments, and a second exception shows the exit dialog.
     */
    fun sendStatusLocal(statusString: String, extraToPutInMap: Map<String, Any?>? = null, errorFlag: Boolean? = null) {
        if (localTxnId.isNullOrEmpty()) {
            Toast.makeText(getApplication(), "Txn id can't be null", Toast.LENGTH_LONG).show()
            return
        }

        viewModelScope.launch {
            try {
                SpeakerStatusSender(this@FCheckSpeakerViewModel, statusString, extraToPutInMap.orEmpty() as Map<String, Any>, errorFlag).run()
            } catch (e: Exception) {
                if (!hasSendRetried) {
                    hasSendRetried = true
                    sendStatusLocal(statusString, extraToPutInMap, errorFlag)
                } else {
                    showErrorAndExit(e.message)
                }
            }
        }
    }

    /**
     * When no IP address is stored, repositoryLocal keeps whatever value it already had.
     */
    private fun setupRepository() {
        PreferenceUtils(getApplication<Application>()).ipAddress?.let {
            repositoryLocal = JarvisLocalRepository(getApplication<Application>(), it)
        }
    }

    /**
     * The raw resource is looked up first under the multimedia library's package name and then
     * under the app's package. For example, a name missing from the first package returns 0 there,
     * and the second lookup is tried. A result of 0 is logged, and any exception also yields 0.
     */
    fun getResourceIdFromFileName(fileName: String): Int {
        return try {
            val resourceId = getApplication<Application>().resources.getIdentifier(
                fileName,
                "raw",
                "in.dortavel.diagno.multimedia"
            )

            if (resourceId == 0) {

                getApplication<Application>().resources.getIdentifier(
                    fileName,
                    "raw",
                    getApplication<Application>().packageName
                )
            } else {
                resourceId
            }.also { id ->
                if (id == 0) {
                    CshLogger.e("FCheckSpeakerViewModel", "Resource not found: $fileName")
                }
            }
        } catch (e: Exception) {
            CshLogger.e("FCheckSpeakerViewModel", "Error getting resource ID for file: $fileName", e)
            0
        }
    }

    /**
     * A new id is fetched only when the current one is null or empty. If it is still empty, a
     * toast is shown, and the next sendStatusLocal call will also stop at its own empty check.
     */
    private fun getLocalJarvisTxnId() {
        if (localTxnId == null || localTxnId?.isEmpty() == true) {
            localTxnId = JarvisRepository.getTxnId(getApplication())
            if (localTxnId.isNullOrEmpty()) {
                Toast.makeText(getApplication(), "Txn id can't be null", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The id is cleared first, so every start fetches a fresh one. The send runs in a coroutine,
     * so onShowCallAlert runs before the send has finished and whether or not it succeeds.
     */
    fun startDiagnoseStart(onShowCallAlert: () -> Unit) {
        localTxnId = null //clear old txn id Each time
        getLocalJarvisTxnId()
        sendStatusLocal(F_CHECK_STATUS_ENUM.TEST_START.value)
        onShowCallAlert()
    }

    fun disableDND(onRequestDisable: (Intent) -> Unit) {
        controller?.disableDND(onRequestDisable)
    }

    /**
     * The dialog appears only while the window's context is an Activity that is neither finishing
     * nor destroyed; otherwise nothing happens. It cannot be dismissed except through Exit, which
     * reports a close without data.
     */
    fun showErrorAndExit(errorMessage: String? = null) {
        val context = mWindow?.context
        if (context is Activity && !context.isFinishing && !context.isDestroyed) {
            AlertDialog.Builder(context)
                .setTitle("Error")
                .setMessage(errorMessage ?: "An error occurred while fetching the status. Please try again later.")
                .setCancelable(false)
                .setPositiveButton("Exit") { dialog, _ ->
                    onCloseSdk()
                    dialog.dismiss()
                }.create().show()
        }
    }


    /**
     * The JvmName is needed because the controller property's getter already has the JVM name
     * getController. The controller is requested from the registry under a fixed key, and its
     * completion callback posts the result and stops with isTestComplete set to true.
     */
    @JvmName("obtainController")
    fun getController(): WavSoundController {
        return WavSoundControllerRegistry.getOrCreate(
            "fcheck_speaker_false",
            getApplication<Application>(),
            false
        ) { result: TestResultStatus, state: DiagnoState ->
            postResult(DiagnoseResult(id, resultKey, result))
            onStop(state, true) {}
        }
    }
}
