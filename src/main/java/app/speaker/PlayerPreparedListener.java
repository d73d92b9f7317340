/*
 * Starts playback once a MediaPlayer finishes preparing. Mode 0 starts the WavSoundManager's
 * current player and marks it playing, logging instead of throwing if that player is gone or fails
 * to start. Any other mode starts the player passed to the callback.
 */
package app.speaker;

import android.media.MediaPlayer;

import in.dortavel.diagno.core.utils.log.CshLogger;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final Object target;

    public PlayerPreparedListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (mode) {
            case 0:
                WavSoundManager wavSoundManager = (WavSoundManager) this.target;
                try {
                    // Reads the manager's field rather than the callback argument, so a stop()
                    // that nulled it before preparation finished leaves nothing to start.
                    MediaPlayer mediaPlayer2 = wavSoundManager.mediaPlayer;
                    if (mediaPlayer2 == null) {
                        CshLogger.INSTANCE.e("WavSoundManager", "MediaPlayer is null in onPrepared callback", null);
                        return;
                    }
                    mediaPlayer2.start();
                    wavSoundManager.playing = true;
                    return;
                } catch (Exception e) {
                    CshLogger.INSTANCE.e("WavSoundManager", "Error starting MediaPlayer in onPrepared: " + e.getMessage(), e);
                    wavSoundManager.playing = false;
                    return;
                }
            default:
                // The prepared player is the fragment's own one: start it, as BaseFragment.playSound does.
                mediaPlayer.start();
                return;
        }
    }
}
