package in.dortavel.diagno.core.utils.player;

import android.media.MediaPlayer;

import in.dortavel.diagno.core.utils.log.CshLogger;

/**
 * The error listener of TextToSpeechUtils' players (dispatchId 0 the stream player, 1 the local one). The
 * boolean is returned to MediaPlayer as the handled flag.
 */
public final class OnErrorDispatcher implements MediaPlayer.OnErrorListener {
    public final int dispatchId;

    public OnErrorDispatcher(int dispatchId) {
        this.dispatchId = dispatchId;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (this.dispatchId) {
            // Both players log the error and mark it handled, so the completion listener does not fire.
            case 0:
            default:
                CshLogger.INSTANCE.e("Media player : ", mediaPlayer + " " + what + " " + extra, null);
                return true;
        }
    }
}
