/*
 * Runs a photo-camera diagnostic for one camera (front, rear or rear autofocus): it secures the
 * camera permission, builds a camera controller, and exchanges status messages with a local
 * transaction service. onStart must run first, because it reads the transaction id and builds the
 * repositories that every status call depends on. onResume then checks the permission on the main
 * looper, and the controller reports photos and the final result back through sendPhotoTaken and
 * completeTest. Every failure or completion path appends to the shared mResultList and posts the
 * whole list before stopping. appendAndSaveString records each step as a trail in preferences.
 */
package `in`.dortavel.diagno.cam.tests.fcheckphoto

import app.camera.test.PhotoCameraDiagnoseController
import app.camera.test.sendStatusLocal as sendStatusLocalCollected
import app.collector.ResultCollector
import camera.CameraPermissionType

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import `in`.dortavel.diagno.cam.CameraPermissions
import `in`.dortavel.diagno.cam.tests.CameraType
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.permission.AbstPermissions
import `in`.dortavel.diagno.core.permission.PermissionHelper
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM
import `in`.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class FCheckPhotoCameraViewModel(
    application: Application,
    private val cameraType: CameraType,
    savedStateHandle: SavedStateHandle,
) : BaseTestViewModel(application, savedStateHandle) {

    /**
     * Set true only when a permission request comes back granted. If the permission is still
     * missing at the next check, the test fails instead of asking again; resetOnStart clears it.
     */
    private var isPermissionAlreadyRequested = false
    /**
     * Blocks a second request while the Pending state's callback has not yet returned.
     */
    private var isRequesting = false
    /**
     * Each exit path appends one entry and posts the full list; only initiateCamera clears it.
     */
    private val mResultList: ArrayList<DiagnoseResult> = ArrayList()

    /**
     * Held as lambdas so the view and owner are read only when the lazy controller is first built.
     */
    private var lifecycleOwnerProvider: (() -> LifecycleOwner)? = null
    private var previewProvider: (() -> PreviewView)? = null

    val _isSurfaceCreated = MutableStateFlow(true)
    val isSurfaceCreated: StateFlow<Boolean> = _isSurfaceCreated

    private var statusPollingJob: Job? = null

    /**
     * Sent as "photo_key" with the PHOTO_TAKEN status.
     */
    var photoKey: String? = null
    var lastState: String? = null
    var localTxnId: String? = null
    /**
     * Both retry flags are reset on every start by resetOnStart.
     */
    var hasGetRetried = false
    var hasSendRetried = false
    var repositoryLocal: JarvisLocalRepository? = null
    private var repository: JarvisRepository? = null
    /**
     * Uses the main looper, so posted permission checks and retry polls run on the UI thread.
     */
    val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * A single instance, so that removeCallbacks in onStop and onCleared can cancel a pending
     * retry.
     */
    private val retryStatusRunnable = Runnable { getStatusLocal() }

    /**
     * Built on first access with the dataModel thresholds and providers current at that moment,
     * then kept for the ViewModel's lifetime.
     */
    val photoCameraController: PhotoCameraDiagnoseController by lazy { createPhotoCameraController(this, application) }

    fun preCondition(): Boolean {
        return photoCameraController.checkPreconditions()
    }

    private val _permissionsGranted = MutableStateFlow(false)
    val permissionsGranted = _permissionsGranted as StateFlow<Boolean>

    /**
     * If the permission is granted, only the flow is flipped. If it is not, a first refusal
     * triggers a request, while a refusal after a granted request records PERMISSION_DENIED and
     * ends the test.
     */
    private fun checkPermission() {
        if (PermissionHelper.hasPermissions(
                getApplication<Application>().applicationContext,
                AbstPermissions.toArray(requiredPermission(getApplication<Application>()))
            )
        ) {
            _permissionsGranted.value = true
        } else {
            if (isPermissionAlreadyRequested) {
                mResultList.add(
                    DiagnoseResult(
                        id,
                        resultKey,
                        TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED)
                    )
                )
                postDataForBelt(DiagnoState.Failed, mResultList)
            } else {
                requestPermission()
            }
        }
    }

    fun resetOnStart() {
        isPermissionAlreadyRequested = false //to reset permission status
        hasGetRetried = false
        hasSendRetried = false
    }

    /**
     * The check is posted instead of called directly, so it runs after the base resume has
     * finished handling the current main-thread message.
     */
    override fun onResume(state: DiagnoState, onChange: CompletableCallback) {
        super.onResume(state, onEvent(onChange) { })
        handler.post {
            checkPermission()
        }
    }

    /**
     * resetOnStart runs through the onEvent callback. The old poll and transaction id are dropped
     * before a fresh id is read, so no status call uses a previous session's id.
     */
    override fun onStart(state: DiagnoState, onChange: CompletableCallback) {
        appendAndSaveString("onStart called")
        super.onStart(state, onEvent(onChange) {
            resetOnStart()
        })
        statusPollingJob?.cancel()
        statusPollingJob = null
        localTxnId = null
        getLocalJarvisTxnId()
        setupRepository()
    }

    override fun onStop(state: DiagnoState, flag: Boolean?, onChange: CompletableCallback) {
        appendAndSaveString("onStop called")
        // The delayed retry is removed before the job is cancelled, so a pending retry cannot
        // start a new poll after stop.
        handler.removeCallbacks(retryStatusRunnable)
        statusPollingJob?.cancel()
        statusPollingJob = null
        // Cleared so the status collectors never act on a previous session's status.
        lastState = null

        super.onStop(state, flag, onEvent(onChange) {
        })

    }

    /**
     * Pauses the test with a PermissionRequired pending state. A true answer marks the request as
     * done and resumes, which checks again; any other answer, including null, fails with
     * PERMISSION_DENIED.
     */
    private fun requestPermission() {
        if (isRequesting) return
        isRequesting = true
        onPause(
            DiagnoState.Pending(
                StatusPendingReason.PermissionRequired(requiredPermission(getApplication<Application>())),
                null,
                onChange = { data ->
                    isRequesting = false
                    if (data == true) {
                        isPermissionAlreadyRequested = true
                        onResume(DiagnoState.Resumed, {})
                    } else {
                        isPermissionAlreadyRequested = false
                        mResultList.add(
                            DiagnoseResult(
                                id,
                                resultKey,
                                TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED)
                            )
                        )
                        postDataForBelt(DiagnoState.Failed, mResultList)
                    }
                }
            ), {}
        )
    }

    /**
     * Posts the results first, then stops with the flag set to true.
     */
    private fun postDataForBelt(state: DiagnoState, list: List<DiagnoseResult>) {
        postResult(list)
        onStop(state, true) {
        }
    }

    /**
     * Records a failure with reason NONE; it does not show any dialog.
     */
    fun closeOnError() {
        appendAndSaveString("closeOnError")
        mResultList.add(
            DiagnoseResult(
                id,
                resultKey,
                TestResultStatus.FAIL(ResultFailReason.NONE)
            )
        )
        postDataForBelt(DiagnoState.Failed, mResultList)
    }

    /**
     * Also used as the prefix of each entry in the preference trail.
     */
    override val resultKey: String
        get() = when (cameraType) {
            CameraType.FRONT -> "fcheck_cf"
            CameraType.REAR -> "fcheck_cb"
            CameraType.REAR_AF -> "af"
        }

    /**
     * An INITIALIZATION_ERROR result is neither stored nor posted. Instead, FCHECK_CLOSE_TEST is
     * sent and the method returns. Any other result is appended and posted with the given state.
     */
    fun completeTest(result: DiagnoseResult, state: DiagnoState) {
        if (result.status == TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR)) {
            appendAndSaveString("completeTestInitError")
            sendStatusLocal(F_CHECK_STATUS_ENUM.FCHECK_CLOSE_TEST.value, null)
            return
        }

        appendAndSaveString("completeTestCalled")
        mResultList.add(result)
        postDataForBelt(state, mResultList)
    }

    /**
     * A null controller status gives SUCCESS with Completed. Any non-null status is reported as-is
     * with Failed, for example FAIL(reason) gives Failed.
     */
    fun endTest() {
        completeTest(
            DiagnoseResult(
                id,
                resultKey,
                photoCameraController.status ?: TestResultStatus.SUCCESS
            ),
            if (photoCameraController.status == null) DiagnoState.Completed else DiagnoState.Failed
        )
    }

    /**
     * A missing id only shows a toast and is logged to the trail. Later status calls see the empty
     * id and stop at their own checks.
     */
    private fun getLocalJarvisTxnId() {
        localTxnId = JarvisRepository.getTxnId(getApplication<Application>())

        if (localTxnId.isNullOrEmpty()) {
            appendAndSaveString("txnIdNull")
            Toast.makeText(getApplication<Application>(), "Txn id can't be null", Toast.LENGTH_LONG).show()
        } else {
            CshLogger.d("FCheckPhotoCameraViewModel", "Local Txn ID: $localTxnId")
        }
    }

    /**
     * The local repository is created only when an IP address is stored. Otherwise repositoryLocal
     * keeps its earlier value, and the safe call in getStatusLocal does nothing while it is null.
     */
    private fun setupRepository() {
        repository =
            JarvisRepository(getApplication<Application>())
        val preferenceUtils = PreferenceUtils(getApplication<Application>())
        val ipAddress = preferenceUtils.ipAddress

        if (ipAddress != null)
            repositoryLocal = JarvisLocalRepository(getApplication<Application>(), ipAddress)
    }

    /**
     * Cancels any running poll first, so only one collector feeds ResultCollector at a time. The
     * `!!` cannot throw here because the else branch has already ruled out null.
     */
    private fun getStatusLocal() {
        if (localTxnId.isNullOrEmpty()) {
            appendAndSaveString("getStatusLocalTxnNull")
            Toast.makeText(getApplication<Application>(), "Txn id can't be null", Toast.LENGTH_LONG).show()
        } else {
            statusPollingJob?.cancel()

            statusPollingJob = viewModelScope.launch {
                repositoryLocal?.getTxnStatusLocal(localTxnId!!, "FCheckPhotoCameraViewModel")?.collect(ResultCollector(11, this@FCheckPhotoCameraViewModel))
            }
        }
    }

    /**
     * Schedules getStatusLocal on the main thread after 2000 ms.
     */
    fun retryStatus() {
        handler.postDelayed(retryStatusRunnable, 2000)
    }

    /**
     * Removes a pending retry so the handler does not call into a cleared ViewModel.
     */
    override fun onCleared() {
        handler.removeCallbacks(retryStatusRunnable)
        super.onCleared()
    }

    /**
     * Starting the camera empties earlier results so that the final post carries only this run.
     */
    fun initiateCamera() {
        mResultList.clear()
        sendStatusLocal(F_CHECK_STATUS_ENUM.TEST_START.value, null)
    }

    private fun sendPhotoTaken() {
        sendStatusLocal(
            F_CHECK_STATUS_ENUM.PHOTO_TAKEN.value,
            mapOf("photo_key" to photoKey)
        )
    }

    /**
     * Needs localTxnId, which onStart sets. Without it, the call only toasts and logs; otherwise
     * the send runs in viewModelScope and is cancelled when the ViewModel is cleared.
     */
    fun sendStatusLocal(status: String, params: Map<String, Any?>? = null) {
        if (localTxnId.isNullOrEmpty()) {
            appendAndSaveString("sendStatusLocalTxnNull")
            Toast.makeText(getApplication<Application>(), "Txn id can't be null", Toast.LENGTH_LONG).show()
        } else {
            viewModelScope.launch {
                sendStatusLocalCollected(status, params as Map<String, Any>?)
            }
        }
    }

    /**
     * Reports the close with true and no result data.
     */
    private fun onCloseSdk() {
        resultCallback?.onClosedWithoutData(true)
    }

    /**
     * Shows the dialog only if the window context is an Activity that is neither finishing nor
     * destroyed. The dialog cannot be cancelled, so only Exit closes it, which ends the session
     * without data.
     */
    fun showErrorAndExit(
        customMessage: String? = null
    ) {
        appendAndSaveString("showErrorAndExit")
        mWindow?.context?.let { context ->
            if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                AlertDialog.Builder(context)
                    .setTitle("Error")
                    .setMessage(
                        customMessage ?: "An error occurred while fetching the status. Please try again later."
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
    }

    /**
     * Builds a trail such as "fcheck_cf-onStart called". The next call turns it into
     * "fcheck_cf-onStart called. fcheck_cf-setPreviewLifecycle", with each entry joined by ". ".
     */
    fun appendAndSaveString(newData: String) {
        val currentContent = preference.getString("CAM_DATA", "") ?: ""

        val updatedContent = if (currentContent.isEmpty()) {
            "$resultKey-$newData"
        } else {
            "$currentContent. $resultKey-$newData"
        }

        preference.putString("CAM_DATA", updatedContent)
    }

    /**
     * Must be called before photoCameraController is first read; otherwise building it throws
     * IllegalStateException.
     */
    fun setPreviewAndLifecycle(
        previewProvider: () -> PreviewView,
        lifecycleOwnerProvider: () -> LifecycleOwner,
    ) {
        appendAndSaveString("setPreviewLifecycle")
        this.previewProvider = previewProvider
        this.lifecycleOwnerProvider = lifecycleOwnerProvider
    }

    companion object {
        private const val THRESHOLD_COLOR_DISTANCE = 50.0
        private const val CAMERA_ACCURACY = 65

        private const val PHOTO_KEY = "photo_key"

        /**
         * Exposed as a field so callers can look up the camera permissions without an instance.
         */
        @JvmField
        val requiredPermission = { context: Context ->
            CameraPermissions.INSTANCE.getPermissions(context, CameraPermissionType.CAMERA)
        }

        /** The lazy controller (also Java's ViewModelActionRunner 3), over the providers set before. */
        @JvmStatic fun createPhotoCameraController(viewModel: FCheckPhotoCameraViewModel, application: Application) = with(viewModel) {
            // Falls back to 50.0 and 65 when extraData lacks a value. PHOTO_TAKEN is sent only for
            // a non-null file, and completion is routed to completeTest.
            PhotoCameraDiagnoseController(
                viewModel,
                id,
                application,
                resultKey,
                dataModel.value?.extraData?.colorDistance ?: THRESHOLD_COLOR_DISTANCE,
                dataModel.value?.extraData?.cameraAccuracy ?: CAMERA_ACCURACY,
                cameraType,
                mWindow,
                { file ->
                    if (file != null) sendPhotoTaken()
                },
                viewModel::completeTest,
                previewProvider?.invoke() ?: throw IllegalStateException("PreviewView provider not set"),
                lifecycleOwnerProvider?.invoke() ?: throw IllegalStateException("LifecycleOwner provider not set"),
            )
        }
        /** The resume check and the status poll Java's ViewModelActionTask 3 and 4 post. */
        @JvmStatic fun checkPermissionOnResume(viewModel: FCheckPhotoCameraViewModel) = viewModel.checkPermission()
        @JvmStatic fun fetchStatusLocal(viewModel: FCheckPhotoCameraViewModel) = viewModel.getStatusLocal()
    }
}
