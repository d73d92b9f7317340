package speaker.audio

import android.app.Application
import android.media.AudioManager
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.player.FrequencyPlayer
import `in`.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback

/**
 * The box ear speaker test's audio side: the route handler and dialog callback that
 * BoxEarSpeakerViewModel.initController sets, and the call mode the audio plays in.
 */
class BoxEarSpeakerAudio(
    val application: Application,
    val onResult: (TestResultStatus, DiagnoState) -> Unit,
) {
    var callback: PrinoLiaCallback? = null
    var audioHandler: AudioRouteHandler? = null
    var inCallMode: Boolean = false
    val frequencyPlayer: FrequencyPlayer = FrequencyPlayer()

    /**
     * Plays the box's DEFAULT_FREQ tone through the ear speaker for DEFAULT_DURATION, once the box
     * has been told to start recording.
     */
    fun startPlaying() {
        frequencyPlayer.setApp(application)
        frequencyPlayer.setIsEarSpeaker(true)
        frequencyPlayer.setToneFreqInHz(BoxEarSpeakerViewModel.DEFAULT_FREQ)
        frequencyPlayer.setDuration(BoxEarSpeakerViewModel.DEFAULT_DURATION)
        frequencyPlayer.play()
    }

    /**
     * Undoes the routing initController set (call mode, speakerphone on), so the device's own
     * audio is back to normal while the test is paused. Nothing happens before initController.
     */
    fun pause() {
        frequencyPlayer.stop()
        val audioManager = audioHandler?.audioManager ?: return
        try {
            audioManager.mode = AudioManager.MODE_NORMAL
            audioManager.isSpeakerphoneOn = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
