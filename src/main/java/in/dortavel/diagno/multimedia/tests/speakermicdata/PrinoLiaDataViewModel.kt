/*
 * Runs a speaker-to-microphone test as a view model that first gates on audio-recording
 * permissions and then drives a lazily built controller. On a permission prompt, the grant result
 * comes back through onPrinoLiaDataFlag, which resumes the test or fails it. initController
 * attaches an audio-route handler, forces speaker output and maximum music volume, and registers a
 * route receiver. startDiagnoseStart checks the call state and the speaker output, resets the
 * controller and sends a handler message that starts playback with capture. Pause and stop post
 * the route teardown to the main looper, and results reach the base class through postResult
 * followed by onStop.
 */
package `in`.dortavel.diagno.multimedia.tests.speakermicdata

import app.collector.SpeakerRecorderHandler
import app.enummap.PermissionType
import `in`.dortavel.diagno.core.utils.player.FrequencyPlayerCallback
import app.view.PrinoLiaController
import app.prinolia.PrinoLiaStateHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.lifecycle.SavedStateHandle
import `in`.dortavel.diagno.core.controllers.AudioRouteManager
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.permission.AbstPermissions
import `in`.dortavel.diagno.core.permission.PermissionHelper
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.PermissionItem
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.multimedia.MultimediaPermissions
import speaker.audio.AudioRouteHandler

/**
 * Holds the permission-request flag and the lazy controller; the lifecycle overrides delegate
 * their audio-route work to the companion's static helpers.
 */
class PrinoLiaDataViewModel(
    application: Application, private val savedStateHandle: SavedStateHandle
) : BaseTestViewModel(application, savedStateHandle) {

    companion object {
        /** The controller's result callback: posts the results and stops the test as completed. */
        @JvmStatic
        fun finishWithResult(model: PrinoLiaDataViewModel, results: ArrayList<DiagnoseResult>, state: DiagnoState): Any {
            // Results are posted before onStop marks the test completed with isCompleted true.
            model.postResult(results)
            model.onStop(state, true) {}
            return Unit
        }

        /**
         * On API 31 and above, the phone-state permission is requested together with audio
         * recording; below it, only RECORD_AUDIO is requested.
         */
        @JvmField
        val requiredPermission: (Context) -> Array<PermissionItem> = { context: Context ->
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

        /** The controller factory (ContextModelClickHandler kind 21): the view model's lazy controller. */
        @JvmStatic
        fun createController(viewModel: PrinoLiaDataViewModel, application: Application) = viewModel.controller

        /**
         * Tears down the audio route (the posted step of onPause and onStop, and of Java's
         * PrinoLiaRunnable): after this, every controller.audioRouteHandler?.let block does nothing
         * until initController runs again.
         */
        @JvmStatic fun releaseAudioRouteOnPause(model: PrinoLiaDataViewModel) = with(model) {
            controller.stopTest()
            controller.audioRouteHandler?.let { routeHandler ->
                routeHandler.mAudioRouteManager.onStop()
                // unregisterReceiver throws if the receiver is not registered, for example on a
                // second teardown, so the exception is ignored and the handler is still cleared
                // below.
                try {
                    routeHandler.context.unregisterReceiver(routeHandler.receiver)
                } catch (e: Exception) {
                }
                routeHandler.callback = null
            }
            controller.audioRouteHandler = null
        }
        /**
         * Stop uses exactly the same teardown as pause.
         */
        @JvmStatic fun releaseAudioRouteOnStop(model: PrinoLiaDataViewModel) = releaseAudioRouteOnPause(model)

        /** The resume step (PrinoLiaSkipAction 0): checks the permissions again. */
        @JvmStatic fun recheckPermission(model: PrinoLiaDataViewModel): Any = model.checkPermission()

        /** The outcome of the permission request. */
        @JvmStatic fun onPrinoLiaDataFlag(model: PrinoLiaDataViewModel, isGranted: Boolean?): Any = with(model) {
            // isGranted may be null, and only an explicit true counts as a grant, so null takes
            // the denial branch.
            if (isGranted == true) {
                // With this flag set, a later checkPermission that still finds permissions missing
                // fails the test instead of prompting again.
                isPermissionAlreadyRequested = true
                onResume(DiagnoState.Resumed) {}
            } else {
                val finalResult = DiagnoseResult(
                    testKey = id,
                    key = resultKey,
                    status = TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED)
                )
                postResult(finalResult)
                // A denial resets the flag so that any later check prompts again rather than
                // failing outright.
                isPermissionAlreadyRequested = false
                onStop(DiagnoState.Failed, true) {}
            }
        }
    }

    /**
     * Chooses checkPermission's branch when permissions are missing: false means request them,
     * true means fail with PERMISSION_DENIED.
     */
    private var isPermissionAlreadyRequested: Boolean = false

    /**
     * Only set to true by checkPermission once every required permission is held; nothing in this
     * class sets it back to false.
     */
    private val _permissionsGranted = MutableStateFlow(false)
    val permissionsGranted: StateFlow<Boolean> = _permissionsGranted

    /**
     * Used both as the key of every DiagnoseResult and as a controller argument.
     */
    override val resultKey: String get() = "smrd"

    /**
     * Built on first access, so dataModel should already hold the TestModel by then; a null model
     * or missing extraData passes null as the prino data.
     */
    private val controller: PrinoLiaController by lazy {
        PrinoLiaController(
            id,
            application,
            resultKey,
            (dataModel.value as TestModel?)
                ?.extraData?.prinoLiaData,
            PrinoLiaStateHandler(this, 0)
        )
    }

    private fun checkPermission() {
        // The permission list is rebuilt on each call from the application context.
        val permissions = AbstPermissions.toArray(requiredPermission(getApplication()))
        val permissionEnabled = PermissionHelper.hasPermissions(getApplication(), permissions)

        if (permissionEnabled) {
            _permissionsGranted.value = true
        } else {
            // Trace: the first check finds permissions missing with the flag false, so it requests
            // them; a grant sets the flag and resumes; if the next check still finds them missing,
            // this branch fails the test.
            if (isPermissionAlreadyRequested) {
                val finalResult = DiagnoseResult(
                    testKey = id,
                    key = resultKey,
                    status = TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED)
                )
                postResult(finalResult)
                onStop(DiagnoState.Failed, true) {}
            } else {
                requestPermissions()
            }
        }
    }

    private fun requestPermissions() {
        // Pausing with a Pending state makes onPause skip the audio-route teardown; the lambda
        // forwards the prompt's result to onPrinoLiaDataFlag.
        onPause(
            DiagnoState.Pending(
                StatusPendingReason.PermissionRequired(requiredPermission(getApplication())),
                null,
                { isGranted -> onPrinoLiaDataFlag(this, isGranted) },
            ),
        ) {}
    }

    /**
     * The settings intent is handed to the caller only when notification policy access is not
     * granted; with access granted, nothing happens.
     */
    fun disableDND(onRequestDisable: (intent: Intent) -> Unit) {
        val notificationService: NotificationManager = controller.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val isDNDEnabled: Boolean = notificationService.isNotificationPolicyAccessGranted

        if (!isDNDEnabled) {
            onRequestDisable(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
        }
    }

    /**
     * Skipping posts a SKIP result and stops with isCompleted false, unlike the pass or fail
     * paths.
     */
    fun onSkip() {
        val finalResult = DiagnoseResult(
            testKey = this.id,
            key = this.resultKey,
            status = TestResultStatus.SKIP
        )
        postResult(finalResult)
        onStop(DiagnoState.Skipped, false) {}
    }

    /**
     * Must run before startDiagnoseStart, since it creates the route handler that every
     * audioRouteHandler?.let block there depends on; audioManager and mAudioRouteManager are set
     * here before first use.
     */
    fun initController(callback: PrinoLiaDataCallback?) {
        controller.dataCallback = callback
        val application = controller.application
        val routeHandler = AudioRouteHandler(application, callback)
        controller.audioRouteHandler = routeHandler
        routeHandler.audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        routeHandler.mAudioRouteManager = AudioRouteManager(application, routeHandler)
        // Normal mode with speakerphone on sends playback to the loudspeaker.
        routeHandler.audioManager!!.mode = AudioManager.MODE_NORMAL
        routeHandler.audioManager!!.isSpeakerphoneOn = true

        controller.audioRouteHandler?.let { handler ->
            try {
                val audioManager = handler.audioManager
                if (audioManager != null) {
                    // The music stream is set to its maximum. A failure is logged and reported to
                    // the callback, and does not stop initialisation.
                    val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    handler.audioManager!!.setStreamVolume(
                        AudioManager.STREAM_MUSIC, streamMaxVolume, AudioManager.FLAG_ALLOW_RINGER_MODES
                    )
                }
            } catch (e: Exception) {
                // The finally block notifies the callback even if logging itself throws.
                try {
                    e.printStackTrace()
                    CshLogger.d("SPEAKER_ACTIVITY", e.toString())
                } catch (e2: Exception) {
                } finally {
                    if (handler.callback != null) {
                        // Ask to disable DND only when the app declares notification policy access
                        val hasPolicyPermission = try {
                            // Any failure to read the declared permissions counts as not declared,
                            // which leads to the volume request instead.
                            val context = handler.context
                            context.packageManager
                                .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                                .requestedPermissions
                                ?.any { it.equals("android.permission.ACCESS_NOTIFICATION_POLICY", true) }
                                ?: false
                        } catch (e3: Exception) {
                            false
                        }
                        if (hasPolicyPermission) {
                            (handler.callback as PrinoLiaDataCallback).requestToDisableDND()
                        } else {
                            (handler.callback as PrinoLiaDataCallback).requestToIncreaseVolume()
                        }
                    }
                }
            }
            // Registered whether or not the volume step failed; releaseAudioRouteOnPause
            // unregisters it.
            handler.context.registerReceiver(handler.receiver, handler.intentFilter)
        }
    }

    /**
     * Stops the controller's test but leaves the audio route in place.
     */
    fun pauseController() {
        controller.stopTest()
    }

    fun startDiagnoseStart(onShowCallAlert:()->Unit) {
        val player = controller.frequencyPlayer
        controller.audioRouteHandler?.let { it.mAudioRouteManager.onStart() }

        // isCallIdle is null when there is no route handler or reading the call state throws; only
        // a definite false shows the alert, and the test still carries on below.
        val isCallIdle: Boolean? = controller.audioRouteHandler?.let { routeHandler ->
            if (routeHandler.telephonyManager == null) {
                // The TelephonyManager is fetched once and cached on the route handler.
                routeHandler.telephonyManager =
                    routeHandler.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            }
            try {
                routeHandler.telephonyManager!!.callState == TelephonyManager.CALL_STATE_IDLE
            } catch (e: Exception) {
                null
            }
        }
        if (isCallIdle == false) {
            onShowCallAlert()
        }

        // When output is not on the speaker, only the headphone alert is requested and nothing
        // starts; the safe cast allows a null callback.
        controller.audioRouteHandler?.let { routeHandler ->
            if (!routeHandler.mAudioRouteManager.isOutputToSpeaker()) {
                (routeHandler.callback as PrinoLiaDataCallback?)?.showAlertDialogForRemoveHeadphone()
            } else {
                // The start time, data and results are reset so that a rerun does not mix in
                // earlier captures.
                controller.startTime = System.currentTimeMillis()
                controller.resetData()
                controller.results.clear()
                player.setApp(controller.application)
                // Capture starts only when playback reports that it has begun.
                player.setCallback(object : FrequencyPlayerCallback {
                    override fun onStartPlayback() = controller.startCapture()
                    override fun onPlaybackComplete() {}
                })
                // The HandlerThread is created and started once and kept on the controller, while
                // the SpeakerRecorderHandler is bound to the main looper.
                if (controller.handlerThread == null) {
                    HandlerThread("SpkrMic").also { controller.handlerThread = it }.start()
                }
                if (controller.handler == null) {
                    controller.handler = SpeakerRecorderHandler(controller, Looper.getMainLooper(), 4)
                }
                // The sequence restarts at step 0, and message 111 with arguments 0 and 0 sets it
                // going.
                controller.step = 0
                val message = controller.handler?.obtainMessage(111, 0, 0)
                controller.handler?.sendMessage(message!!)
            }
        }
    }

    override fun onPause(state: DiagnoState, onChange: (Boolean) -> Unit) {
        pauseController()
        // A Pending pause, such as the permission prompt, keeps the audio route; any other pause
        // posts the teardown.
        if (state !is DiagnoState.Pending) {
            Handler(Looper.getMainLooper()).post { releaseAudioRouteOnPause(this) }
        }
        super.onPause(state, onChange)
    }

    override fun onResume(state: DiagnoState, onChange: (Boolean) -> Unit) {
        super.onResume(
            state,
            onEvent({ onChange(true) }, { checkPermission() }),
        )
    }

    override fun onStop(state: DiagnoState, isCompleted: Boolean?, onChange: (Boolean) -> Unit) {
        // The teardown is posted to the main looper, so it runs later rather than before
        // super.onStop.
        Handler(Looper.getMainLooper()).post { releaseAudioRouteOnStop(this) }
        super.onStop(state, isCompleted, onChange)
    }

}
