package in.dortavel.diagno.core.utils.player;

import android.media.MediaPlayer;

/**
 * The prepared listener of TextToSpeechUtils' players (dispatchId 0 the local player, others the stream one).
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
            // Both players start playing once prepared.
            case 0:
            default:
                mediaPlayer.start();
                return;
        }
    }
}
