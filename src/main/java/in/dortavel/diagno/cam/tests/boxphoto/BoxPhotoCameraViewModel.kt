/*
 * Runs a camera photo test tied to a box transaction. It handles camera permissions, reports test
 * start and polls status through JarvisRepository using a transaction id stored in preferences. It
 * also lazily builds a CameraDiagnoseController, which reports back through completeTest. Results
 * accumulate in mResultList, and every terminal path posts that list and stops the test through
 * postDataForBelt. onStart creates the repository, so status calls made before it do nothing.
 * setPreviewAndLifecycle must be called before boxPhotoCameraController is first read, or building
 * the controller throws.
 */
package `in`.dortavel.diagno.cam.tests.boxphoto

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.camera3.BoxPhotoStatusCollector
import app.camera3.CameraDiagnoseController
import `in`.dortavel.diagno.cam.CameraPermissions
import `in`.dortavel.diagno.cam.tests.CameraType
import `in`.dortavel.diagno.core.data.models.TestModel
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
import `in`.dortavel.diagno.rest.api.BoxEventData
import `in`.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import camera.CameraPermissionType

/**
 * This is an extension to [BaseTestViewModel]
 * This class used to handle the box calls and [CameraDiagnoseController] calls
 */
open class BoxPhotoCameraViewModel(
    application: Application, private val cameraType: CameraType,
    savedStateHandle: SavedStateHandle
) : BaseTestViewModel(application, savedStateHandle) {

    var repository: JarvisRepository? = null
    /**
     * Read only once, when boxPhotoCameraController is first built; replacing the providers later
     * does not affect an existing controller.
     */
    private var previewProvider: (() -> Any?)? = null
    private var lifecycleOwnerProvider: (() -> Any?)? = null

    fun setPreviewAndLifecycle(
        previewProvider: () -> Any?,
        lifecycleOwnerProvider: () -> Any?
    ) {
        this.previewProvider = previewProvider
        this.lifecycleOwnerProvider = lifecycleOwnerProvider
    }


    /**
     * Main-thread handler for delayed status polls; onStop and onCleared drop all its pending
     * callbacks.
     */
    val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    @JvmField
    internal val _isSurfaceCreated = MutableStateFlow(true)
    val isSurfaceCreated: StateFlow<Boolean> = _isSurfaceCreated
    /**
     * Results of the current run; initiateCamera clears it, and postDataForBelt posts the whole
     * list accumulated so far.
     */
    private val mResultList: ArrayList<DiagnoseResult> = arrayListOf()

    companion object {

        private const val THRESHOLD_COLOR_DISTANCE = 50.0
        private const val CAMERA_ACCURACY = 65
        private const val BOX_TXN_ID = "box_txn_id"

        @JvmField
        val requiredPermission: (Context) -> Array<PermissionItem> = {
            CameraPermissions.INSTANCE.getPermissions(it, CameraPermissionType.CAMERA)
        }

        /** The outcome of the permission request (also Java's ResultDispatchLambda 7). */
        @JvmStatic fun onPermissionRequestResult(viewModel: BoxPhotoCameraViewModel, granted: Boolean?): Any = with(viewModel) {
            // Clears the in-flight flag so a later checkPermission may request again.
            isRequesting = false
            if (granted == true) {
                isPermissionAlreadyRequested = true
                // Resuming posts checkPermission again, which then finds the permissions granted.
                onResume(DiagnoState.Resumed) {}
            } else {
                // A denial or null answer marks the request as used and fails the test with
                // PERMISSION_DENIED.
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

        /** The resume check and the status poll Java's BoxPhotoActionRunnable 1 and 2 post. */
        @JvmStatic fun checkPermissionOnResume(viewModel: BoxPhotoCameraViewModel) = viewModel.checkPermission()
        @JvmStatic fun fetchStatus(viewModel: BoxPhotoCameraViewModel) = viewModel.getStatus()

        // The ignoring change callbacks the pauses and stops take (ViewModelResultMapper).
        @JvmStatic @JvmName("requestPermissions\$lambda\$9") fun ignoreRequest(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("onPermissionsResult\$lambda\$10") fun ignorePermissionResult(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("onBeltVerificationCallback\$lambda\$12") fun ignoreBeltVerification(result: Boolean?): Any = Unit
    }

    val boxPhotoCameraController by lazy {
        // Color distance and accuracy come from the test model's extraData when present, otherwise
        // the defaults 50.0 and 65.
        CameraDiagnoseController(
            id,
            application,
            resultKey,
            (dataModel.value as TestModel?)?.extraData?.colorDistance ?: THRESHOLD_COLOR_DISTANCE,
            (dataModel.value as TestModel?)?.extraData?.cameraAccuracy ?: CAMERA_ACCURACY,
            cameraType,
            mWindow,
            ::completeTest,
            (previewProvider?.invoke() as PreviewView?)
                ?: throw IllegalStateException("PreviewView provider not set"),
            (lifecycleOwnerProvider?.invoke() as LifecycleOwner?)
                ?: throw IllegalStateException("LifecycleOwner provider not set")
        )
    }

    fun closeOnError() {
        mResultList.add(DiagnoseResult(id, resultKey, TestResultStatus.FAIL(ResultFailReason.NONE)))
        postDataForBelt(DiagnoState.Failed,mResultList)
    }

    /**
     * Passed to the controller as its completion callback; appends the result and ends the test
     * with the state the controller gives.
     */
    fun completeTest(diagnoseResult: DiagnoseResult, diagnoState: DiagnoState) {
        mResultList.add(diagnoseResult)
        postDataForBelt(diagnoState,mResultList)
    }

    private var isRequesting = false
    private var isPermissionAlreadyRequested = false
    private val _permissionsGranted = MutableStateFlow(false)
    val permissionsGranted: StateFlow<Boolean> = _permissionsGranted


    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // Each start clears the requested flag, so one permission request is allowed again per
        // run.
        super.onStart(state, onEvent(onChange,{
            isPermissionAlreadyRequested = false
        }))
        setupRepository()
    }

    private fun setupRepository(){
        repository = JarvisRepository(getApplication<Application>())
    }


    override val resultKey: String
        get() = when(cameraType){
            CameraType.FRONT -> "cf"
            CameraType.REAR -> "cb"
            CameraType.REAR_AF -> "af"
        }

    private fun requestPermission() {
        // Prevents a second request while one is still awaiting an answer.
        if (isRequesting) {
            return
        }
        isRequesting = true
        // Pausing with a PermissionRequired reason hands the permission list to the host; its
        // answer arrives through onPermissionRequestResult.
        onPause(
            DiagnoState.Pending(
                StatusPendingReason.PermissionRequired(requiredPermission.invoke(getApplication<Application>())),
                null,
                { onPermissionRequestResult(this, it) }
            ),{
            }
        )
    }


    private fun checkPermission() {
        if (PermissionHelper.hasPermissions(
                getApplication<Application>().applicationContext,
                AbstPermissions.toArray(requiredPermission.invoke(getApplication<Application>()))
            )) {
            _permissionsGranted.value = true
        } else {
            // Permissions are still missing after a request was already answered, so the test
            // fails instead of asking again; this stops a request loop.
            if (isPermissionAlreadyRequested) {
                mResultList.add(DiagnoseResult(id,resultKey, TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED)))
                postDataForBelt(DiagnoState.Failed, mResultList)
            } else {
                requestPermission()
            }
        }
    }

    fun preCondition(): Boolean {
        return boxPhotoCameraController.checkCameraSupport()
    }

    private fun getTxnId(): String? {
        // A missing or empty id shows a toast and returns null, and callers then return from their
        // coroutine without a network call.
        val temp = PreferenceUtils(getApplication<Application>()).preferences.getString(BOX_TXN_ID, null)
        return if (temp.isNullOrEmpty()) {
            Toast.makeText(
                getApplication<Application>(),
                "Txn id can't be null",
                Toast.LENGTH_LONG
            ).show()
            null
        } else {
            temp
        }
    }

    fun getStatus() {
        val txnId = getTxnId()
        viewModelScope.launch {
            // A null repository (before onStart) also skips the call; the collector receives 0
            // here for a status poll and 1 in sendStatus.
            repository?.getTxnStatus(txnId ?: return@launch, "BoxPhotoCameraViewModel")?.collect(BoxPhotoStatusCollector(this@BoxPhotoCameraViewModel, 0))
        }
    }

    private fun sendStatus(status: String, payload: BoxEventData? = null) {
        val txnId = getTxnId()
        viewModelScope.launch {
            repository?.sendBoxStatus(txnId ?: return@launch, status, id, payload)?.collect(BoxPhotoStatusCollector(this@BoxPhotoCameraViewModel, 1))
        }
    }

    fun initiateCamera(){
        mResultList.clear()
        // Starting a run discards earlier results and reports TEST_START for the transaction.
        sendStatus(BOXTXNSTATUS.TEST_START.value)
    }


    /**
     * Posting the results and stopping together make every call here a terminal step for the test.
     */
    private fun postDataForBelt(diagnoState: DiagnoState, result: List<DiagnoseResult>) {
        postResult(result)
        onStop(diagnoState,true) {

        }
    }

    fun retryStatus() {
        // Polls again after 2 * 1000 ms, i.e. 2 seconds; the poll is dropped if onStop or
        // onCleared clears the handler first.
        handler.postDelayed({
            getStatus()
        }, 2 * 1000L)
    }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    override fun onStop(state: DiagnoState, b: Boolean?, onChange: (Boolean) -> Unit) {
        (dataModel.value as TestModel?)?.apply {
            // Every stop resets the test model's retryCount to 0.
            retryCount = 0
        }
        handler.removeCallbacksAndMessages(null)
        super.onStop(state, b, onEvent(onChange, {

        }))
    }

    override fun onResume(state: DiagnoState, onChange: (Boolean) -> Unit) {
        super.onResume(state, onEvent(onChange,{

        }))
        // Posting defers the permission check until after the resume state change has been
        // handled.
        Handler(Looper.getMainLooper()).post {
            checkPermission()
        }
    }

    /** The start action (ActionRunner kind 0): each new start allows one more permission request. */
    fun resetStartedCamera() {
        // Clearing the flag makes the next failed checkPermission request permission again rather
        // than fail the test.
        isPermissionAlreadyRequested = false
    }
}
