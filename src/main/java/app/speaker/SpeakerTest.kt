/*
 * Drives a spoken speaker or earpiece check. Once the text-to-speech helper that init2 creates is
 * ready, the first SpeechTask is posted on the main looper one second later. Each task speaks the
 * prompt named by the head of pendingSpeechIds, and the completion listener schedules the next
 * one, until an empty queue ends the run with finishSpeech. Headphone or Bluetooth route changes
 * trigger a delayed attempt to raise the volume, and a failure there asks the callback to lift Do
 * Not Disturb or raise the volume. init2 must run before release2, cancelPending or
 * getTextToSpeechUtils, because these use lateinit fields that it sets.
 */
package app.speaker

import `in`.dortavel.cec.app.R
import android.app.Application
import android.media.MediaPlayer
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import app.systemevents.SystemEventReceiver
import `in`.dortavel.diagno.core.controllers.AudioRouteManager
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.player.TextToSpeechUtils
import `in`.dortavel.diagno.multimedia.tests.common.speaker.AnimalSoundType
import `in`.dortavel.diagno.multimedia.tests.common.speaker.SpeakerDiagnoseCallback
import java.util.concurrent.LinkedBlockingQueue

/**
 * SpeakerTest
 *
 * Runs the speaker/earpiece test: queues spoken prompts through TTS,
 * schedules them on the main looper and switches the audio routing.
 */
class SpeakerTest(
    val inCall: Boolean,
    val headset: Boolean,
    application: Application,
    callback: SpeakerDiagnoseCallback?,
    val earpiece: Boolean,
    testIndex: Int,
    soundType: AnimalSoundType?,
    onComplete: (TestResultStatus, DiagnoState) -> Unit
) : AudioRouteManager.AudioRouteChangeListener {

    val application = application
    /**
     * release2 clears this, so later calls reach no one; initialCallback keeps the value given to
     * the constructor.
     */
    @JvmField var callback: SpeakerDiagnoseCallback? = callback
    lateinit var audioRouteManager: AudioRouteManager
    val initialCallback: SpeakerDiagnoseCallback? = callback
    var audioManager: AudioManager? = null
    val pendingTasks: ArrayList<Any> = ArrayList()
    /**
     * Each posted SpeechTask is kept here so that cancelPending can remove it from speechHandler.
     */
    val scheduledTasks: ArrayList<SpeechTask> = ArrayList()
    val dogType = 1002
    val catType = 1003
    val goatType = 1004
    /**
     * Like the animal ids above, lies outside the prompt ids 1 to 8, so getMessageResId reaches
     * its own branch for it.
     */
    val unknownSoundResId = 1001
    private lateinit var textToSpeechUtils: TextToSpeechUtils
    /**
     * Prompt ids waiting to be spoken. SpeechTask reads the head with element(), and an empty
     * queue makes speakNext finish the speech.
     */
    val pendingSpeechIds: LinkedBlockingQueue<Int> = LinkedBlockingQueue()
    /**
     * Both handlers post to the main looper, so speech tasks and volume retries run on the main
     * thread.
     */
    val speechHandler = Handler(Looper.getMainLooper())
    val retryHandler = Handler(Looper.getMainLooper())
    var telephonyManager: TelephonyManager? = null
    val testIndex: Int = testIndex
    val soundType: AnimalSoundType? = soundType
    val initialTestIndex: Int = testIndex
    val onComplete: (TestResultStatus, DiagnoState) -> Unit = onComplete
    val initialSoundType: AnimalSoundType? = soundType
    /**
     * After each prompt finishes, the next queued one is scheduled 300 ms later.
     */
    val playCompleteListener: MediaPlayer.OnCompletionListener = SpeakerCompletionListener(this)
    val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action != null && !action.endsWith("ACTION_STATE_CHANGED", true)) {
                if (!action.equals("android.intent.action.HEADSET_PLUG", true)) {
                    return
                }
            }
        }
    }
    val bluetoothFilter = IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")
    val stateReceiver = SystemEventReceiver(6, this)

    /**
     * Maps prompt ids 1 to 8 and the animal ids 1001 to 1004 to string resources. Any other id,
     * such as 0 or 9, falls back to the beep prompt, the same text as id 1; for example, catType
     * 1003 yields the cat prompt.
     */
    fun getMessageResId(i: Int): Int {
        val i2: Int
        return when (i) {
            1 -> {
                R.string.dialog_desc_beep_sound
            }
            2 -> {
                i2 = R.string.hold_back_speaker
                i2
            }
            3 -> {
                i2 = R.string.select_result_good
                i2
            }
            4 -> {
                i2 = R.string.speaker_prompt
                i2
            }
            5 -> {
                i2 = R.string.finished_earpiece_test
                i2
            }
            6 -> {
                i2 = R.string.finished_speaker
                i2
            }
            7 -> {
                i2 = R.string.finished_test
                i2
            }
            8 -> {
                i2 = R.string.finished_speaker_and_earpiece
                i2
            }
            unknownSoundResId -> {
                i2 = R.string.dialog_desc_unknown_sound
                i2
            }
            catType -> {
                i2 = R.string.dialog_desc_cat_sound
                i2
            }
            dogType -> {
                i2 = R.string.dialog_desc_dog_sound
                i2
            }
            goatType -> {
                i2 = R.string.dialog_desc_goat_sound
                i2
            }
            else -> {
                R.string.dialog_desc_beep_sound
            }
        }
    }

    /**
     * cancelPending empties only speechHandler, so a raise posted here still runs after it. After
     * release2, increaseVolume finds audioManager null and does nothing.
     */
    fun postStatusCheck() {
        retryHandler.postDelayed({ increaseVolume() }, 100L)
    }

    fun speakNext(j: Long, i: Int, animalSoundType: AnimalSoundType?) {
        // An empty queue means no prompt remains, so the callback, if still set, is told speech is
        // over and nothing is posted.
        if (pendingSpeechIds.isEmpty()) {
            callback?.finishSpeech()
            return
        }
        val SpeechTask = SpeechTask(this, i, animalSoundType)
        // Continuous animal prompts during a call or on a headset start almost immediately.
        speechHandler.postDelayed(SpeechTask, if (i == 1 && (inCall || headset)) 100L else j)
        scheduledTasks.add(SpeechTask)
    }

    /**
     * Does nothing while audioManager is null, that is, before init2 or after release2. Outside
     * call mode the loudspeaker is on unless the earpiece is being tested.
     */
    fun setSpeakerMode(callMode: Boolean) {
        val manager = audioManager ?: return
        if (callMode) {
            manager.mode = AudioManager.MODE_IN_COMMUNICATION
            manager.isSpeakerphoneOn = false
        } else {
            manager.mode = AudioManager.MODE_NORMAL
            manager.isSpeakerphoneOn = !earpiece
        }
    }

    fun getTextToSpeechUtils(): TextToSpeechUtils {
        return textToSpeechUtils
    }

    fun init2() {
        textToSpeechUtils = TextToSpeechUtils(application)
        getTextToSpeechUtils().setOnMediaPlayCompleteListener(playCompleteListener)
        // The first prompt is posted only once the text-to-speech engine reports ready, with a
        // 1000 ms delay unless speakNext shortens it.
        getTextToSpeechUtils().init {
            speakNext(1000, testIndex, soundType)
        }
        val systemService = application.getSystemService(Context.AUDIO_SERVICE)
        audioManager = systemService as AudioManager
        // The manager reports route changes back to this object through onAudioRouteChanged.
        audioRouteManager = AudioRouteManager(application, this)
    }

    fun release2() {
        audioRouteManager.onStop()
        cancelPending()
        try {
            // unregisterReceiver throws when the receiver is not registered; the catch lets the
            // rest of the teardown run.
            application.unregisterReceiver(stateReceiver)
        } catch (ignored: Exception) {
        }
        audioManager = null
        telephonyManager = null
        pendingTasks.clear()
        scheduledTasks.clear()
        pendingSpeechIds.clear()
        getTextToSpeechUtils().release()
        callback = null
    }

    fun increaseVolume() {
        try {
            val audioManager = audioManager
            if (audioManager != null) {
                // Sets stream 3 to its own maximum; if audioManager is null, nothing happens and
                // no callback is asked.
                val streamMaxVolume = audioManager.getStreamMaxVolume(3)
                this.audioManager!!.setStreamVolume(3, streamMaxVolume, 2)
                return
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                CshLogger.d("SPEAKER_ACTIVITY", e.toString())
            } catch (ignored: Exception) {
            }
            // Reached only when reading or setting the volume threw; without a callback, nothing
            // more happens.
            callback?.let { dndCallback ->
                val ctx = application
                // Reads the permissions the app declares in its manifest; any lookup failure
                // counts as none declared.
                val permsCheck: Array<String>? = try {
                    val packageManager = ctx.packageManager
                    val packageName = ctx.packageName
                    val packageInfo =
                        packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
                    packageInfo.requestedPermissions
                } catch (ignored: Exception) {
                    null
                }
                // Ask to lift Do Not Disturb only if the app may request notification policy access.
                val condition = permsCheck?.any {
                    it.equals("android.permission.ACCESS_NOTIFICATION_POLICY", true)
                } ?: false
                if (condition) {
                    dndCallback.requestToDisableDND()
                } else {
                    dndCallback.requestToIncreaseVolume()
                }
            }
        }
    }

    fun cancelPending() {
        pendingSpeechIds.clear()
        // A null token removes every pending callback and message on speechHandler, not only
        // SpeechTasks.
        speechHandler.removeCallbacksAndMessages(null)
        val iterator = scheduledTasks.iterator()
        while (iterator.hasNext()) {
            speechHandler.removeCallbacks(iterator.next() as Runnable)
        }
        getTextToSpeechUtils().release()
    }

    override fun onAudioRouteChanged(source: AudioRouteManager.AudioSource?, isConnected: Boolean) {
        // Connecting or disconnecting headphones or a Bluetooth device posts the same volume
        // raise; other sources are ignored.
        when (source) {
            AudioRouteManager.AudioSource.HEADPHONE -> {
                if (isConnected) {
                    postStatusCheck()
                    return
                }
                postStatusCheck()
            }
            AudioRouteManager.AudioSource.BLUETOOTH -> {
                if (isConnected) {
                    postStatusCheck()
                    return
                }
                postStatusCheck()
            }
            else -> return
        }
    }
}
