package speaker.audio

import android.app.Application
import android.media.AudioManager
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback

/**
 * The box ear speaker test's audio side: the route handler and dialog callback that
 * BoxEarSpeakerViewModel.initController sets, and the call mode the audio plays in.
 */
class ModelCallback(
    val application: Application,
    val onResult: (TestResultStatus, DiagnoState) -> Unit,
) {
    var callback: PrinoLiaCallback? = null
    var audioHandler: AudioRouteHandler? = null
    var inCallMode: Boolean = false

    /**
     * Undoes the routing initController set (call mode, speakerphone on), so the device's own
     * audio is back to normal while the test is paused. Nothing happens before initController.
     */
    fun pause() {
        val audioManager = audioHandler?.audioManager ?: return
        try {
            audioManager.mode = AudioManager.MODE_NORMAL
            audioManager.isSpeakerphoneOn = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
