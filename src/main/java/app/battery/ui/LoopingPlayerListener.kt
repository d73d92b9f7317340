package app.battery.ui

import android.media.MediaPlayer

/**
 * Plays the stress-test video in a loop once it is ready.
 */
class LoopingPlayerListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = true
    }
}
