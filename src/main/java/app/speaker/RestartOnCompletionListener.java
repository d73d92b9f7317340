/*
 * Completion callback for a WavSoundManager sound: it replays from the start when looping was
 * requested and is still active for the same resource, and otherwise clears the manager's playing
 * state.
 */
package app.speaker;

import android.media.MediaPlayer;

import in.dortavel.diagno.core.utils.log.CshLogger;

public final class RestartOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final boolean restart;
    public final WavSoundManager manager;
    public final int resId;

    public RestartOnCompletionListener(int resId, WavSoundManager wavSoundManager, boolean restart) {
        this.restart = restart;
        this.manager = wavSoundManager;
        this.resId = resId;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        boolean restart = this.restart;
        WavSoundManager manager = this.manager;
        // replay from the start only while the same resource is still set to loop
        if (restart && manager.looping) {
            Integer num = manager.playingResId;
            if (num != null && num.intValue() == this.resId) {
                try {
                    MediaPlayer mediaPlayer2 = manager.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.seekTo(0);
                    }
                    MediaPlayer mediaPlayer3 = manager.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.start();
                    }
                    manager.playing = true;
                    return;
                } catch (Exception e) {
                    CshLogger.INSTANCE.e("WavSoundManager", "Error restarting playback: " + e.getMessage(), e);
                    manager.playing = false;
                    manager.playingResId = null;
                    return;
                }
            }
        }
        manager.playing = false;
        manager.playingResId = null;
    }
}
