package in.dortavel.diagno.core.utils.player;

import android.media.MediaPlayer;

/**
 * dispatchId 0 routes to onPlayPrepared; any other value routes to onPlayStreamPrepared.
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
                TextToSpeechUtils.onPlayPrepared(this.utils, mediaPlayer);
                return;
            default:
                TextToSpeechUtils.onPlayStreamPrepared(this.utils, mediaPlayer);
                return;
        }
    }
}
