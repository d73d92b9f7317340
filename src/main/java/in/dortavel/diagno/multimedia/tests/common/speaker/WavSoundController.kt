/*
 * Runs a WAV-based sound test through one WavSoundManager. It sets the system audio route for the
 * earpiece or the loudspeaker and passes lifecycle and playback calls on to the manager. onCreate
 * must run first because it builds the manager, and every other method does nothing or returns
 * null while mManager is null. Start and stop of playback are posted as tasks to the manager's
 * handler, while pause and resume act on its media player directly. onStop queues a stop, restores
 * normal audio mode and drops the manager, so onCreate is needed again before further playback.
 */
package `in`.dortavel.diagno.multimedia.tests.common.speaker

import app.camera.TaskRunner

import app.speaker.WavPlaybackTask
import app.speaker.WavSoundManager

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.telephony.TelephonyManager

import androidx.annotation.Keep

import `in`.dortavel.diagno.core.controllers.BaseDiagnoseController
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.log.CshLogger

@Keep
class WavSoundController(
    val application: Application,
    val testEarSpeaker: Boolean,
    val onComplete: (TestResultStatus, DiagnoState) -> Unit
) : BaseDiagnoseController() {

    var mManager: WavSoundManager? = null

    /**
     * Returns true only when the call state reads idle and false for any other state. Returns null
     * when there is no manager or reading the state throws. The telephony service is fetched once
     * and cached on the manager.
     */
    fun checkCallState(): Boolean?{
        val manager = mManager ?: return null
        if (manager.telephonyManager == null) {
            manager.telephonyManager =
                manager.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        }
        return try {
            val telephonyManager = manager.telephonyManager
            telephonyManager != null && telephonyManager.callState == TelephonyManager.CALL_STATE_IDLE
        } catch (e: Exception) {
            null
        }
    }
    fun disableDND(onRequestDisable: (Intent) -> Unit) {
        val notificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The callback is invoked only when policy access is missing, so callers get no signal
        // once it is granted.
        if (!notificationManager.isNotificationPolicyAccessGranted) {
            onRequestDisable(Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
        }
    }

    fun onCreate() {
        mManager = WavSoundManager(application, testEarSpeaker, onComplete)
        mManager?.audioManager = application.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager
        // Earpiece test: MODE_IN_COMMUNICATION with speakerphone off. Loudspeaker test:
        // MODE_NORMAL with speakerphone on.
        mManager?.audioManager?.mode = if (testEarSpeaker) {
            android.media.AudioManager.MODE_IN_COMMUNICATION
        } else {
            android.media.AudioManager.MODE_NORMAL
        }
        // Set speakerphone based on test type
        mManager?.audioManager?.isSpeakerphoneOn = !testEarSpeaker
        mManager?.setMaxVolume()
    }

    fun onPause() {
        mManager?.apply {
            try {
                mediaPlayer?.pause()
                // Clearing the flag is what lets onResume restart this same player later.
                playing = false
            } catch (e: Exception) {
                CshLogger.e("WavSoundManager", "Error pausing media player: ${e.message}", e)
            }
        }
    }

    fun onResume() {
        mManager?.apply {
            try {
                val player = mediaPlayer
                // Restarts only when a sound was chosen and is not already marked playing. Setting
                // playing keeps repeated resumes from restarting it.
                if (player != null && playingResId != null && !playing) {
                    player.start()
                    playing = true
                }
            } catch (e: Exception) {
                CshLogger.e("WavSoundManager", "Error resuming media player: ${e.message}", e)
            }
        }
    }

    fun onStart() {
        mManager?.setMaxVolume()
    }

    fun onStop() {
        mManager?.apply {
            // The stop is queued, so it runs after any playback task already on the handler, while
            // the mode reset below runs at once.
            handler.post(TaskRunner(12, this))
            try {
                audioManager?.let {
                    it.mode = AudioManager.MODE_NORMAL
                    it.isSpeakerphoneOn = false
                }
            } catch (e: Exception) {
                CshLogger.e("WavSoundManager", "Error resetting audio mode: ${e.message}", e)
            }
            audioManager = null
            telephonyManager = null
        }
        mManager = null
    }

    fun playSound(context: Int, isLooping: Boolean = true) {
        mManager?.apply {
            // The Int named context is handed to WavPlaybackTask unchanged, and looping defaults
            // to true.
            handler.post(WavPlaybackTask(context, this, isLooping))
        }
    }

    fun stopAudioImmediately(){
        mManager?.apply {
            // Same queued stop as onStop, but the manager and audio mode are kept, so playSound
            // can be called again.
            handler.post(TaskRunner(12, this))
        }
    }
}
