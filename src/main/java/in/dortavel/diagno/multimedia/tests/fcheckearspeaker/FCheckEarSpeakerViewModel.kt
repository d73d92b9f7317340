/*
 * Runs the ear speaker test: it plays audio through a WavSoundController and reports the station's
 * verdict, which it reads through a JarvisLocalRepository keyed by a transaction id. onStart
 * builds the repository from the stored IP address, resets both retry flags and obtains the
 * controller. onResume then checks permissions, or requests them through a Pending pause.
 * startDiagnoseStart fetches a fresh txn id and sends TEST_START; a successful send leads to
 * getStatusLocal. Every ending goes through onComplete or the controller's callback, then onStop,
 * which cancels pending retries and releases the controller on the main thread.
 */
package `in`.dortavel.diagno.multimedia.tests.fcheckearspeaker

import app.enummap.PermissionType
import app.speaker.WavSoundControllerRegistry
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
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.multimedia.MultimediaPermissions
import `in`.dortavel.diagno.multimedia.tests.common.speaker.WavSoundController
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback
import `in`.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM
import `in`.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.rest.jarvisapi.Result

class FCheckEarSpeakerViewModel(private val application: Application, private val savedStateHandle: SavedStateHandle) :
    BaseTestViewModel(application, savedStateHandle) {

    /**
     * Key used for every DiagnoseResult this view model posts, including the one posted by the
     * controller's callback.
     */
    override val resultKey = "fcheck_es"

    /**
     * Set to true only in checkPermission; nothing here sets it back to false.
     */
    private val _permissionsGranted = kotlinx.coroutines.flow.MutableStateFlow(false)
    val permissionsGranted: StateFlow<Boolean> = _permissionsGranted

    /**
     * Set in onStart from the registry and cleared by stopSpeakerTest, so every call on it is
     * null-safe and does nothing between a stop and the next start.
     */
    private var controller: WavSoundController? = null

    /**
     * Becomes true only when the grant callback reports true. The PERMISSION_DENIED branch of
     * checkPermission is therefore reached only if a grant was reported but the permissions still
     * don't check out.
     */
    private var isPermissionAlreadyRequested = false
    /**
     * Main-looper handler that carries the 2 s retries and the deferred controller stops; onStop
     * clears everything queued on it.
     */
    val handler = Handler(Looper.getMainLooper())
    var localTxnId: String? = null

    /**
     * Stays null when no IP address is stored, which makes every repository call below yield null.
     */
    var repositoryLocal:JarvisLocalRepository?=null
    var lastStatus:String? = null
    /**
     * The two retry flags allow one send retry and one status retry per run; only onStart resets
     * them.
     */
    var hasSendRetried = false
    var hasGetRetried = false
    /**
     * Checks granted permissions first, so a device that already has them never sees a request.
     */
    private fun checkPermission() {
        if (PermissionHelper.hasPermissions(application, AbstPermissions.toArray(requiredPermission(application)))) {
            _permissionsGranted.value = true
        } else if (isPermissionAlreadyRequested) {
            onComplete(TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), DiagnoState.Failed)
        } else {
            requestPermissions()
        }
    }

    /**
     * The callback posts the controller's own status under resultKey and stops the test, bypassing
     * onComplete.
     */
    private fun getController(): WavSoundController {
        return WavSoundControllerRegistry.getOrCreate(
            "fcheck_ear_speaker_true",
            application,
            true
        ) { status: TestResultStatus, state: DiagnoState ->
            postResult(DiagnoseResult(testKey = id, key = resultKey, status = status))
            onStop(state, true) {}
        }
    }

    /**
     * Fetches an id only when none is held. On failure it shows a toast and leaves the id empty,
     * so sendStatusLocal will also refuse to run.
     */
    private fun getLocalJarvisTxnId() {
        if (localTxnId.isNullOrEmpty()) {
            localTxnId = JarvisRepository.getTxnId(application)
            if (localTxnId.isNullOrEmpty()) {
                Toast.makeText(application, "Txn id can't be null", Toast.LENGTH_LONG).show()
                return
            }
        }
    }

    /**
     * getIdentifier returns 0 for a missing name, so the lookup tries the multimedia module's
     * package first, then the app's package. 0 is returned both when neither has the raw resource
     * and when the lookup throws.
     */
    fun getResourceIdFromFileName(fileName: String): Int {
        return try {
            // Try multiple package names
            var resourceId = application.resources.getIdentifier(fileName, "raw", "in.dortavel.diagno.multimedia")
            if (resourceId == 0) {
                resourceId = application.resources.getIdentifier(fileName, "raw", application.packageName)
            }
            if (resourceId == 0) {
                CshLogger.e(
                    TAG,
                    "Resource not found: $fileName (from file: $fileName). Tried packages: in.dortavel.diagno.multimedia, ${application.packageName}"
                )
            } else {
                CshLogger.d(TAG, "Found resource ID: $resourceId for file: $fileName (resource name: $fileName)")
            }
            resourceId
        } catch (e: Exception) {
            CshLogger.e(TAG, "Error getting resource ID for file: $fileName", e)
            0
        }
    }

    /**
     * Asks the station for the test's result. A non-empty "earspeaker_status" decides pass or
     * fail. A missing status, a non-Success result or a null repository gets one retry after 2 s,
     * and then the exit dialog.
     */
    fun getStatusLocal() {
        if (localTxnId.isNullOrEmpty()) {
            Toast.makeText(application, "Txn id can't be null", Toast.LENGTH_LONG).show()
        } else {
            viewModelScope.launch {
                with(repositoryLocal) {
                    // With repositoryLocal null the call is skipped, the result is null and the
                    // else branch handles it.
                    when (val result = this?.getEarSpeatkerStatusLocal(localTxnId)) {
                        is Result.Success -> {
                            // If the value is not a map, the cast gives null, and the status
                            // counts as missing.
                            val earSpeakerStatusMap =
                                result.value as? Map<*, *>

                            CshLogger.i(TAG, "Earspeaker status: $earSpeakerStatusMap")
                            val status = earSpeakerStatusMap?.get("earspeaker_status") as? String

                            if (!status.isNullOrEmpty()) {
                                // Compared ignoring case, so "PASS" and "pass" pass as well; any
                                // other non-empty text fails as NOT_DETECTED.
                                if ("Pass".equals(status, true)) {
                                    lastStatus = F_CHECK_STATUS_ENUM.PASS.value
                                    onComplete(TestResultStatus.SUCCESS, DiagnoState.Completed)
                                } else {
                                    onComplete(TestResultStatus.FAIL(ResultFailReason.NOT_DETECTED), DiagnoState.Failed)
                                }
                            } else {
                                // Setting the flag after posting is enough, because the retry runs
                                // 2 s later.
                                if (!hasGetRetried){
                                    retryStatus()
                                    hasGetRetried = true
                                } else {
                                    showErrorAndExit()
                                }
                            }
                        }

                        else -> {
                            if (!hasGetRetried){
                                retryStatus()
                                hasGetRetried = true
                            } else {
                                showErrorAndExit()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onCloseSdk(){
        resultCallback?.onClosedWithoutData(true)
    }

    /**
     * Posts the result first and then stops; onStop cancels retries and releases the controller.
     */
    fun onComplete(status: TestResultStatus, state: DiagnoState, data: Any? = null, isCheckStatus: Boolean? = true) {
        postResult(DiagnoseResult(testKey = id, key = resultKey, status = status, value = data))
        onStop(state, isCheckStatus) {}
    }

    // Ensure Requirement Permission for the test
    private fun requestPermissions() {
        // A Pending state makes onPause only pause the controller, not stop it. The grant answer
        // comes back through onFCheckEarSpeakerFlag.
        onPause(DiagnoState.Pending(StatusPendingReason.PermissionRequired(requiredPermission(application)), null, { isGranted -> onFCheckEarSpeakerFlag(this, isGranted) })) {}
    }

    fun retryStatus(){
        handler.postDelayed({
            getStatusLocal()
        }, 2000)
    }

    /**
     * Sends a status to the station and acts on the reply. PASS, FAIL and SKIP end the test,
     * TEST_START goes on to poll for the station's result, and any other status ends as skipped.
     */
    fun sendStatusLocal(status: String, eventData: Map<String?, Any?>? = null) {
        if (localTxnId.isNullOrEmpty()) {
            Toast.makeText(application, "Txn id can't be null", Toast.LENGTH_LONG).show()
            return
        }
        viewModelScope.launch {
            with(repositoryLocal) {
                // Fixed fields come first, and entries of eventData are added after them, so on a
                // shared key the event value wins. For example, eventData {"error_code": 5} sends
                // "error_code" as "5".
                val params = mapOf(
                    "app_id" to (savedStateHandle["app_id"] ?: ""),
                    "status" to status,
                    "phone_status" to "16",
                    "selected_mic_param" to "2",
                    "error_code" to ""
                ).let { basicParams ->
                    if (eventData.isNullOrEmpty()) basicParams
                    else basicParams + convertToStrings(eventData)
                }
                when (val result = this?.updateEarSpeakerEventData(localTxnId, params)) {
                    is Result.Success -> {
                        CshLogger.i(TAG, "Ear speaker event data updated successfully")
                        when (status) {
                            F_CHECK_STATUS_ENUM.PASS.value -> {
                                onComplete(TestResultStatus.SUCCESS, DiagnoState.Completed)
                            }
                            F_CHECK_STATUS_ENUM.FAIL.value -> {
                                onComplete(TestResultStatus.FAIL(ResultFailReason.NOT_DETECTED), DiagnoState.Failed)
                            }
                            F_CHECK_STATUS_ENUM.SKIP.value -> {
                                onComplete(TestResultStatus.SKIP, DiagnoState.Skipped)
                            }
                            else -> {
                                CshLogger.e(TAG, "Unknown eventData status=${status} ")
                                // TEST_START only announces the start, so a successful send must
                                // leave the test running, asking for the station's status.
                                if (status == F_CHECK_STATUS_ENUM.TEST_START.value){
                                    return@launch getStatusLocal()
                                }
                                onComplete(TestResultStatus.SKIP, DiagnoState.Skipped)
                            }
                        }
                    }
                    is Result.Error -> {
                        CshLogger.e(TAG, "Error starting call: ${result.exception}")

                        // One retry per start. The same status is sent again after 2 s, and a
                        // second failure shows the exit dialog.
                        if (!hasSendRetried){
                            handler.postDelayed({ sendStatusLocal(status, eventData) }, 2000)
                            hasSendRetried = true
                        } else {
                            showErrorAndExit()
                        }
                    }
                    // A null result means the repository was missing. This case shares the one
                    // retry of hasSendRetried with the error branch, so an error followed by a
                    // null ends in the dialog.
                    null -> {
                        CshLogger.e(TAG, "Repository is null")
                        if (!hasSendRetried){
                            handler.postDelayed({ sendStatusLocal(status, eventData) }, 2000)
                            hasSendRetried = true
                        } else {
                            showErrorAndExit()
                        }
                    }
                }
            }
        }
    }

    /** Event data as the box takes it: entries without a key are dropped, null values become "". */
    private fun convertToStrings(data: Map<String?, Any?>): Map<String, String> =
        data.entries.mapNotNull { (key, value) -> key?.let { it to (value?.toString() ?: "") } }.toMap()

    /**
     * Without a stored IP address, repositoryLocal keeps whatever value it already had.
     */
    private fun setupRepository() {
        PreferenceUtils(application).ipAddress?.let {
            repositoryLocal = JarvisLocalRepository(application,it)
        }
    }

    /**
     * Shows the dialog only when the window's context is a live Activity; otherwise nothing is
     * shown and the test stays where it is. It can't be cancelled, so Exit is the only way out,
     * and it closes through onCloseSdk.
     */
    fun showErrorAndExit(errorMessage: String?=null) {
        val activity = mWindow?.context as? Activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            AlertDialog.Builder(activity)
                .setTitle("Error")
                .setMessage(
                    errorMessage ?: "An error occurred while fetching the status. Please try again later."
                )
                .setCancelable(false)
                .setPositiveButton("Exit") { dialog, _ ->
                    onCloseSdk()
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    /**
     * Stops the controller and drops the reference, so later pause, play or stop calls do nothing.
     */
    private fun stopSpeakerTest() {
        controller?.onStop()
        controller = null
    }

    fun disableDND(onRequestDisable: (Intent) -> Unit) {
        controller?.disableDND(onRequestDisable)
    }

    fun initController(callback: PrinoLiaCallback?){
        controller?.onCreate()
    }

    /**
     * A Pending state (the permission request) only pauses the controller; any other state also
     * queues a controller stop on the main thread.
     */
    override fun onPause(state: DiagnoState, onChange: (Boolean) -> Unit) {
        pauseController()
        if (state !is DiagnoState.Pending) handler.post { controller?.onStop() }
        super.onPause(state, onChange)
    }

    override fun onResume(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // The base resume receives a wrapper built by onEvent around the caller's onChange, with
        // checkPermission as its action.
        super.onResume(state, onChange = onEvent({ onChange(true) }) {
            checkPermission()
        })
    }

    fun onSkip() {
        onComplete(TestResultStatus.SKIP, DiagnoState.Skipped)
    }

    /**
     * The repository and the retry flags are set before the controller is obtained and before the
     * base start runs.
     */
    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        setupRepository()
        hasGetRetried = false
        hasSendRetried = false
        controller = getController()
        super.onStart(state, onChange)
    }

    override fun onStop(state: DiagnoState, isCheckStatus: Boolean?, onChange: (Boolean) -> Unit) {
        stopSound()
        // Drops the delayed status retries, so none runs after the test ended; a queued controller
        // stop is done again by stopSpeakerTest below.
        handler.removeCallbacksAndMessages(null)
        // Posted after the clear, so this stop is not removed with the retries.
        handler.post { stopSpeakerTest() }
        lastStatus = null
        super.onStop(state, isCheckStatus, onChange)
    }

    fun pauseController() {
        controller?.onPause()
    }

    fun playSound(resName: Int){
        controller?.playSound(resName)
    }

    /**
     * Clears the id to force a fresh fetch for this run. onShowCallAlert runs at once, without
     * waiting for the TEST_START reply, which comes back in a coroutine.
     */
    fun startDiagnoseStart(onShowCallAlert: () -> Unit) {
        localTxnId = null
        getLocalJarvisTxnId()
        sendStatusLocal(F_CHECK_STATUS_ENUM.TEST_START.value)
        onShowCallAlert()
    }

    fun stopSound() {
        controller?.stopAudioImmediately()
    }

    companion object{
        private const val TAG = "FCheckEarSpeakerViewModel"

        /**
         * On Android 12 (API level S) and above the test also needs READ_PHONE_STATE; below that,
         * only RECORD_AUDIO.
         */
        @JvmField
        val requiredPermission: (Context) -> Array<PermissionItem> = { context ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MultimediaPermissions.INSTANCE.getPermissions(
                    context,
                    PermissionType.RECORD_AUDIO,
                    PermissionType.READ_PHONE_STATE
                )
            } else MultimediaPermissions.INSTANCE.getPermissions(context, PermissionType.RECORD_AUDIO)
        }

        /** The outcome of the permission request (also Java's DispatchFunction 16). */
        @JvmStatic fun onFCheckEarSpeakerFlag(viewModel: FCheckEarSpeakerViewModel, isGranted: Boolean?): Any = with(viewModel) {
            // A grant marks the request as done and resumes, which runs checkPermission again.
            // Null and false both end the test as PERMISSION_DENIED.
            if (isGranted == true) {
                isPermissionAlreadyRequested = true
                onResume(DiagnoState.Resumed) {}
            } else {
                isPermissionAlreadyRequested = false
                onComplete(TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), DiagnoState.Failed)
            }
        }
    }
}
