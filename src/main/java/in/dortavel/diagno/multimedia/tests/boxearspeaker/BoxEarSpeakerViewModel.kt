/*
 * Runs a speaker test that records audio and reports progress to a remote service, with permission
 * handling and audio routing set up around the recording. On resume, checkPermission either marks
 * permissions granted, fails the test, or pauses in a Pending state whose callback,
 * onPermissionResult, resumes or fails the test. initController sets up an AudioRouteHandler on
 * the lazily built controller. stopAudioRecordingCleanly tears it down on stop and on any
 * non-Pending pause. Status calls read a stored transaction id and launch coroutines on
 * viewModelScope. Every ending goes through onComplete, which posts a DiagnoseResult and then
 * stops the test.
 */
package `in`.dortavel.diagno.multimedia.tests.boxearspeaker

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.enummap.PermissionType
import `in`.dortavel.diagno.core.controllers.AudioRouteManager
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
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback
import `in`.dortavel.diagno.rest.api.BoxEventData
import `in`.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import speaker.audio.AudioRouteHandler
import speaker.audio.BoxEarSendStatusCoroutine
import speaker.audio.BoxEarSpeakerAudio
import status.BoxEarGetStatusCoroutine

/**
 * Test ViewModel whose lifecycle hooks (onStart, onResume, onPause, onStop) wrap the base class to
 * add repository setup, permission checks and audio teardown.
 */
class BoxEarSpeakerViewModel(
    application: Application, savedStateHandle: SavedStateHandle
) : BaseTestViewModel(application, savedStateHandle) {

    /**
     * Set to true when permission is granted and to false when it is denied; checkPermission reads
     * it to choose between failing and asking again.
     */
    private var isPermissionAlreadyRequested = false

    /**
     * Null until onStart calls setupRepository, which builds a new JarvisRepository on each start.
     */
    var repository: JarvisRepository? = null

    override val resultKey: String get() {
        return "es"
    }


    /**
     * Only ever set to true here, once checkPermission finds every required permission held.
     */
    private val _permissionsGranted = MutableStateFlow(false)
    val permissionsGranted : StateFlow<Boolean> = _permissionsGranted
    /**
     * Holds only the delayed retries posted by retryStatus, so onStop and onCleared can drop them
     * with removeCallbacksAndMessages(null).
     */
    private val statusRetryHandler = Handler(Looper.getMainLooper())


    /**
     * The caller's onChange is not passed on directly; onEvent gets one lambda that reports true
     * to it and one that runs checkPermission.
     */
    override fun onResume(state: DiagnoState, onChange: (Boolean) -> Unit) {
        super.onResume(state, onEvent({ onChange(true) }, { checkPermission() }))
    }

    /**
     * Built on first use and kept for the ViewModel's life; every controller result is routed to
     * onComplete as an auto-triggered result.
     */
    val controller: BoxEarSpeakerAudio by lazy {
        BoxEarSpeakerAudio(
            application, onResult = { result, state ->
                onControllerResult(result, state)
            }
        )
    }

    /**
     * Permissions come from requiredPermission, so on API 31 and later READ_PHONE_STATE must be
     * held along with RECORD_AUDIO.
     */
    private fun checkPermission() {
        val permissions = AbstPermissions.toArray(requiredPermission.invoke(getApplication()))
        if (PermissionHelper.hasPermissions(getApplication(), permissions)) {
            _permissionsGranted.value = true
        }
        else if(isPermissionAlreadyRequested){
            onComplete(TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), DiagnoState.Failed)
        }
        else {
            requestPermissions()
        }
    }

    private fun onControllerResult(result: TestResultStatus, state: DiagnoState) {
        onComplete(result, state, autoTriggered = true)
    }

    /**
     * Posts the result before stopping, so the DiagnoseResult is sent even though onStop then
     * tears down audio and clears retries; autoTriggered defaults to true for every caller.
     */
    fun onComplete(
        result: TestResultStatus,
        state: DiagnoState,
        data: Any? = null,
        autoTriggered: Boolean? = true
    ) {
        postResult(DiagnoseResult(id, resultKey, result, data))
        onStop(state, autoTriggered) {

        }
    }


    /**
     * A grant re-enters onResume, which runs checkPermission again and now finds the permissions
     * held. A denial or null fails the test with PERMISSION_DENIED.
     */
    private fun onPermissionResult(granted: Boolean?) {
        if (granted == true) {
            isPermissionAlreadyRequested = true
            onResume(DiagnoState.Resumed) {
            }
        } else {
            isPermissionAlreadyRequested = false
            onComplete(TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), DiagnoState.Failed)
        }
    }

    /**
     * Pauses with a Pending state that carries the permission list and onPermissionResult as the
     * callback; onPause keeps audio running for Pending.
     */
    private fun requestPermissions() {
        val permissions = requiredPermission.invoke(getApplication())
        onPause(
            DiagnoState.Pending(
                StatusPendingReason.PermissionRequired(permissions), null, ::onPermissionResult
            )
        ) {
        }
    }


    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        setupRepository()
        super.onStart(state, onChange)
    }

    /**
     * Teardown runs before super.onStop, and the retry count is reset so a later run starts from
     * zero.
     */
    override fun onStop(state: DiagnoState, async: Boolean?, onChange: (Boolean) -> Unit) {
        stopAudioRecordingCleanly()
        statusRetryHandler.removeCallbacksAndMessages(null)
        dataModel.value?.retryCount = 0
        super.onStop(state, async, onChange)
    }


    private fun setupRepository() {
        repository = JarvisRepository(getApplication())
    }


    /**
     * Reads the id saved under BOX_TXN_ID; for a missing or empty value it shows a toast and
     * returns null, and that null is still passed to the coroutines.
     */
    private fun getTxnId(): String? {
        val txnId = PreferenceUtils(getApplication()).getPreferences().getString(BOX_TXN_ID, null)
        if(txnId.isNullOrEmpty()){
            Toast.makeText(getApplication(), "Txn id can't be null", Toast.LENGTH_LONG).show()
            return null
        }
        return txnId
    }


    /**
     * box ear methods
     */

    fun startDiagnoseStart() {
        // Sends START_RECORDING with DEFAULT_FREQ as the played frequency in the event data.
        val data = BoxEventData(frq_played = DEFAULT_FREQ)
        sendStatus(
            BOXTXNSTATUS.START_RECORDING.getValue(),
            data
        )
    }

    fun retryStatus(){
        // The 2000 ms delay goes through a main-looper Handler, not viewModelScope; stopping the
        // test or clearing the ViewModel removes it.
        statusRetryHandler.postDelayed({
            getStatus()
        }, 2000)
    }

    override fun onCleared() {
        statusRetryHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    /**
     * Each call launches a new status coroutine, so a retry via retryStatus after 2000 ms is a
     * fresh request.
     */
    fun getStatus(){
        val txnId = getTxnId()
        viewModelScope.launch(block = BoxEarGetStatusCoroutine(
            txnId, this, null, 1
        ))
    }

    /**
     * extras is optional; startDiagnoseStart is the only caller here and passes BoxEventData.
     */
    private fun sendStatus(txStatus: String, extras: BoxEventData? = null) {
        val txnId = getTxnId()
        viewModelScope.launch(block = BoxEarSendStatusCoroutine(
            txnId, this, txStatus, extras, null
        ))
    }

    /**
     * The controller is paused on every pause, but the audio route is torn down only when the
     * state is not Pending, so a permission prompt keeps routing in place.
     */
    override fun onPause(state: DiagnoState, onChange: (Boolean) -> Unit) {
        pauseController()
        when(state){
            is DiagnoState.Pending ->{}
            else -> {
                stopAudioRecordingCleanly()
            }
        }
        super.onPause(state, onChange)
    }


    /**
     * Posted to the main looper on a new Handler, not statusRetryHandler, so the retry cleanup in
     * onStop does not remove it.
     */
    private fun stopAudioRecordingCleanly() {
        Handler(Looper.getMainLooper()).post {
            controller.pause()
            controller.audioHandler?.let { routeHandler ->
                routeHandler.mAudioRouteManager.onStop()
                try {
                    // unregisterReceiver throws if the receiver was never registered, for example
                    // when initController was not called, and the exception is swallowed.
                    routeHandler.context.unregisterReceiver(routeHandler.receiver)
                } catch (e: Exception) {
                    // receiver may not be registered
                }
                routeHandler.callback = null
            }
            controller.audioHandler = null
        }
    }

    /**
     * dnd & volume controls
     */

    fun initController(prinoLiaCallback: PrinoLiaCallback?) {
        // The callback is stored on both the controller and the new route handler, so either can
        // reach the UI.
        controller.callback = prinoLiaCallback
        val context = controller.application
        val handler = AudioRouteHandler(context, prinoLiaCallback, 0)
        controller.audioHandler = handler
        handler.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        handler.mAudioRouteManager = AudioRouteManager(context, handler)
        // The mode follows controller.inCallMode, and the speakerphone is forced on in both modes.
        handler.audioManager!!.mode =
            if (controller.inCallMode) AudioManager.MODE_IN_CALL else AudioManager.MODE_NORMAL
        handler.audioManager!!.isSpeakerphoneOn = true
        controller.audioHandler?.let { routeHandler ->
            try {
                val audioManager = routeHandler.audioManager
                if (audioManager != null) {
                    // Sets music volume to the stream maximum; if anything in this block throws,
                    // the catch logs and asks the user through the callback instead.
                    val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    routeHandler.audioManager!!.setStreamVolume(
                        AudioManager.STREAM_MUSIC, streamMaxVolume, AudioManager.FLAG_ALLOW_RINGER_MODES
                    )
                }
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                    CshLogger.d("SPEAKER_ACTIVITY", e.toString())
                } catch (logError: Exception) {
                }
                if (routeHandler.callback != null) {
                    // Ask to disable DND when the app declares the notification policy permission, else ask for more volume
                    val routeContext = routeHandler.context
                    // True only when the app's manifest requests ACCESS_NOTIFICATION_POLICY; a
                    // lookup failure counts as false, and then the user is asked to raise the
                    // volume instead of disabling DND.
                    val hasPolicyPermission = try {
                        routeContext!!.packageManager
                            .getPackageInfo(routeContext.packageName, PackageManager.GET_PERMISSIONS)
                            .requestedPermissions
                            ?.any {
                                it.equals("android.permission.ACCESS_NOTIFICATION_POLICY", ignoreCase = true)
                            } == true
                    } catch (checkError: Exception) {
                        false
                    }
                    if (hasPolicyPermission) {
                        (routeHandler.callback as PrinoLiaCallback).requestToDisableDND()
                    } else {
                        (routeHandler.callback as PrinoLiaCallback).requestToIncreaseVolume()
                    }
                }
            }
            // Registered whether or not the volume change succeeded; stopAudioRecordingCleanly is
            // the matching unregister.
            routeHandler.context.registerReceiver(routeHandler.receiver, routeHandler.intentFilter)
        }
    }

    fun pauseController() {
        controller.pause()
    }


    @Suppress("SameParameterValue")
    fun disableDND(onRequestDisable: (Intent) -> Unit) {
        val notificationManager =
            controller.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Hands back the policy access settings intent only when access is not yet granted;
        // otherwise it does nothing.
        if (!notificationManager.isNotificationPolicyAccessGranted) {
            onRequestDisable(Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"))
        }
    }


    /**
     * Ends the test as SKIP through onComplete, so audio is torn down the same way as on a normal
     * finish.
     */
    fun onSkip(){
        onComplete(TestResultStatus.SKIP, DiagnoState.Skipped)
    }


    companion object {

        /**
         * Exposed as a field so Java callers and checkPermission share the same API-level choice
         * of permissions.
         */
        @JvmField
        val requiredPermission: (Context)-> Array<PermissionItem> = { context->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MultimediaPermissions.INSTANCE.getPermissions(
                    context, PermissionType.RECORD_AUDIO, PermissionType.READ_PHONE_STATE
                )
            } else {
                MultimediaPermissions.INSTANCE.getPermissions(
                    context, PermissionType.RECORD_AUDIO
                )
            }
        }

        const val DEFAULT_FREQ = 400.0
        private const val BOX_TXN_ID = "box_txn_id"
        const val DEFAULT_DURATION = 10000L

        /** The outcome of the permission request, as Java's DispatchFunction 11 hands it on. */
        @JvmStatic fun onBoxEarSpeakerFlag(viewModel: BoxEarSpeakerViewModel, granted: Boolean?): Any =
            viewModel.onPermissionResult(granted)
    }


}
