package in.dortavel.diagno.core.utils.player;

import android.media.MediaPlayer;

/**
 * dispatchId 0 serves the local player and any other the stream one; either way the prepared
 * player starts.
 */
public final class OnPreparedDispatcher implements MediaPlayer.OnPreparedListener {
    public final int dispatchId;
    public final TextToSpeechUtils utils;

    public OnPreparedDispatcher(TextToSpeechUtils textToSpeechUtils, int dispatchId) {
        this.dispatchId = dispatchId;
        this.utils = textToSpeechUtils;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.dispatchId) {
            case 0:
                mediaPlayer.start();
                return;
            default:
                mediaPlayer.start();
                return;
        }
    }
}
