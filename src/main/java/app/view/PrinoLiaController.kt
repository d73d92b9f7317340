/*
 * Keeps the state of a play-and-listen frequency test: the tone list, the player and analyzer, and
 * the collected samples. startCapture launches one capture thread per run, stored in the payload
 * of the kind-0 playback Holder, then records a sample and posts a delayed action on the main
 * looper. stopTest quits the handler thread, stops the player and interrupts that thread. A sample
 * is kept only when heardFrequency, heardDb and playedFrequency are all nonzero; in this class
 * only resetData writes them, setting them to zero.
 */
package app.view

import actions.DelayedAction
import android.app.Application
import android.media.AudioManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import controller.TestListener
import `in`.dortavel.diagno.core.controllers.BaseDiagnoseController
import `in`.dortavel.diagno.core.data.models.PrinoLiaData
import `in`.dortavel.diagno.core.utils.player.FrequencyPlayer
import `in`.dortavel.diagno.core.utils.recorder.FrequencyAnalyzer
import `in`.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaCaptureData
import `in`.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataCallback
import recording.SpeakerRecorder
import speaker.audio.AudioRouteHandler
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import app.cec.screens.Empty
import app.camera.TaskRunner
import app.prinolia.PrinoLiaStateHandler
import java.util.Locale

class PrinoLiaController(
    val testKey: String,
    val application: Application,
    val resultKey: String,
    prinoLiaData: List<PrinoLiaData>?,
    val resultCallback: PrinoLiaStateHandler?,
) : BaseDiagnoseController() {

    var listener: TestListener? = null
    var dataCallback: PrinoLiaDataCallback? = null
    var handlerThread: HandlerThread? = null
    var speakerRecorder: SpeakerRecorder? = null
    var sampleCount = 0
    var running = false
    @JvmField var heardDb: Double = 0.0
    @JvmField var heardFrequency: Double = 0.0
    var playedFrequency: Double = 0.0

    /**
     * A null list becomes one default entry, so the list is never null.
     */
    val prinoLiaDataList: List<PrinoLiaData> =
        prinoLiaData ?: listOf(PrinoLiaData(300.0, 6000L, 10.0))
    val queuedItems = ArrayList<Any>()
    val frequencyPlayer: FrequencyPlayer = FrequencyPlayer()
    var intervalTime: Long? = 0L
    @JvmField val frequencyAnalyzer: FrequencyAnalyzer = FrequencyAnalyzer()
    /**
     * Its payload holds the capture thread while one runs and is null otherwise, which is how
     * startCapture and stopTest agree on it.
     */
    val playback = Holder(Empty(16, this))
    val captureData = ArrayList<PrinoLiaCaptureData>()
    var audioRouteHandler: AudioRouteHandler? = null
    var handler: Handler? = null
    var step = 0
    var startTime = 0L
    val results = ArrayList<DiagnoseResult>()

    /** Clears the samples and heard values of an earlier run. */
    fun resetData() {
        captureData.clear()
        sampleCount = 0
        heardDb = 0.0
        heardFrequency = 0.0
        playedFrequency = 0.0
    }

    /**
     * Quits the handler thread, drops the recorder, stops the player, then interrupts the capture
     * thread. Clearing payload lets the next startCapture launch a new thread; with no thread
     * running, that step is skipped.
     */
    fun stopTest() {
        handlerThread?.quit()
        handlerThread = null
        speakerRecorder = null
        frequencyPlayer.stop()
        val holder = playback
        val playbackThread = holder.payload as Thread?
        if (playbackThread != null) {
            playbackThread.interrupt()
            holder.payload = null
        }
    }

    /**
     * Each tone's start: the mic capture thread (TaskRunner kind 23 on playback) and the sampling
     * start once per run; stopTest ends the thread.
     */
    fun startCapture() {
        // While a capture thread is set, a second call neither starts another thread nor posts
        // again.
        if (playback.payload != null) return
        playback.payload = Thread(TaskRunner(23, playback)).also { it.start() }
        captureAndPost()
    }

    /**
     * Adds one sample when all three frequency and level values are nonzero, then always posts
     * DelayedAction 24 to the main looper after 1000 ms, whether or not a sample was added.
     */
    fun captureAndPost() {
        val frequency = heardFrequency

        var spm: PrinoLiaCaptureData? = null

        if (frequency != 0.0 && heardDb != 0.0 && playedFrequency != 0.0) {
            val audioManager = application.getSystemService("audio") as AudioManager
            val streamVolume = audioManager.getStreamVolume(3)
            val streamMaxVolume = audioManager.getStreamMaxVolume(3)
            // Music stream volume as a percentage with two decimals.
            val volume = if (streamMaxVolume != 0) {
                // Volume 7 of 15 gives 46.666..., formatted in the US locale so the decimal point
                // parses back as 46.67; a maximum of 0 gives 0.0 instead of dividing by zero.
                String.format(Locale.US, "%.2f", streamVolume * 100.0f / streamMaxVolume).toDouble()
            } else 0.0
            spm = PrinoLiaCaptureData(
                playedFrequency,
                heardFrequency,
                heardDb,
                volumeLevel = volume
            )
        }

        spm?.run {
            captureData.add(this)
            Log.d("zzzz", "$dbHeard, $frequencyHeard, $frequencyPlayed, $intervalTime, $volumeLevel")
        }

        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(24, this), 1000L)
    }
}
