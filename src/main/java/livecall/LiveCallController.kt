package livecall

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.HandlerThread
import android.provider.Settings
import android.telephony.TelephonyManager
import app.collector.PlaybackHandler
import esim.EsimTestController
import speaker.audio.AudioRouteHandler
import `in`.dortavel.diagno.core.data.models.PrinoLiaData
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.signal.CshTelephonyInfo
import `in`.dortavel.diagno.network.tests.SimSlot
import `in`.dortavel.diagno.network.tests.livecall.LiveCallCallback

/**
 * Core of the live call test for a physical SIM slot. The speaker must carry the output, airplane
 * mode must be off and the slot's SIM ready; then the slot's signal is reported and the tone steps
 * run (played on the speaker, heard by the mic) through the same tone engine as the eSIM test,
 * which reports the overall result and finishes the run.
 */
class LiveCallController(
    val testKey: String,
    val resultKey: String,
    val app: Application,
    val simSlot: SimSlot,
    prinoLiaData: () -> List<PrinoLiaData>?,
    val resultCallback: (DiagnoseResult) -> Unit,
    val stateCallback: (DiagnoState) -> Unit
) {
    /** Plays the tone steps and reports the overall result. */
    val engine = EsimTestController(testKey, app, resultKey, prinoLiaData, resultCallback, stateCallback)

    /** Routes the audio to the speaker and tells the screen about headphones; set by initController. */
    var speakerDialog: AudioRouteHandler? = null

    fun initController(callback: LiveCallCallback?) {
        // Audio is configured before the speaker test starts so routing is in place when playback
        // begins.
        val audioHandler = AudioRouteHandler(app, callback)
        speakerDialog = audioHandler
        engine.speakerDialog = audioHandler
        audioHandler.configureAudio()
        audioHandler.startSpeakerTest()
    }

    fun startDiagnoseStart() {
        val audioHandler = speakerDialog ?: return
        val callback = audioHandler.callback as LiveCallCallback?
        if (!audioHandler.mAudioRouteManager.isOutputToSpeaker()) {
            callback?.showAlertDialogForRemoveHeadphone()
            return
        }
        val info = CshTelephonyInfo(app)
        engine.telephonyInfo = info
        if (info.isAirplaneModeOn(app)) {
            callback?.requestDisableAirplaneMode(simSlot)
            return
        }
        val simState = if (simSlot == SimSlot.TWO) info.simState2 else info.simState1
        if (simState != TelephonyManager.SIM_STATE_READY) {
            resultCallback(DiagnoseResult(testKey, "lcsse", TestResultStatus.FAIL(ResultFailReason.NONE)))
            callback?.requestInsertSim(simSlot)
            return
        }
        reportSignal(info)
        // Step results from an earlier run are dropped before playback restarts.
        engine.stepResults.clear()
        val player = engine.player
        player.app = app
        player.setCallback(engine.frequencyListener)
        // The thread and playback handler are created once and reused on later runs.
        if (engine.handlerThread == null) {
            engine.handlerThread = HandlerThread("LiveCall+$simSlot").also { it.start() }
        }
        val playback = engine.playbackSession ?: PlaybackHandler(engine, engine.handlerThread!!.looper, 6).also {
            engine.playbackSession = it
        }
        engine.currentStep = 0
        playback.sendMessage(playback.obtainMessage(PlaybackHandler.START_STEP, 0, 0))
    }

    // The slot's signal level, ASU level and carrier, then the signal check itself.
    private fun reportSignal(info: CshTelephonyInfo) {
        val second = simSlot == SimSlot.TWO
        val level = if (second) info.signalStrength2 else info.signalStrength1
        val asu = if (second) info.asuLevel2 else info.asuLevel1
        val operatorName = if (second) info.simOperatorName2 else info.simOperatorName1
        resultCallback(DiagnoseResult(testKey, "lccsse", TestResultStatus.SUCCESS, level))
        resultCallback(DiagnoseResult(testKey, "lcasue", TestResultStatus.SUCCESS, asu))
        if (operatorName != null) {
            resultCallback(DiagnoseResult(testKey, "lccone", TestResultStatus.SUCCESS, operatorName))
        }
        resultCallback(DiagnoseResult(testKey, "lcsse", TestResultStatus.SUCCESS))
    }

    fun disableDND(onRequestDisable: (Intent) -> Unit) {
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only opens the settings screen when access is missing; with access granted nothing is
        // changed.
        if (!notificationManager.isNotificationPolicyAccessGranted) {
            onRequestDisable(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
        }
    }

    /** Stops playback and recording; the audio routing stays for a later start. */
    fun pauseController() {
        engine.releaseResources()
    }

    /** Tears down the audio routing so no receiver or screen callback outlives the test. */
    fun releaseController() {
        val audioHandler = speakerDialog ?: return
        audioHandler.mAudioRouteManager.onStop()
        try {
            // unregisterReceiver throws when the receiver is not registered, so a repeated
            // release is ignored here.
            audioHandler.application.unregisterReceiver(audioHandler.stateReceiver)
        } catch (_: Exception) {
        }
        audioHandler.callback = null
        speakerDialog = null
        engine.speakerDialog = null
    }
}
