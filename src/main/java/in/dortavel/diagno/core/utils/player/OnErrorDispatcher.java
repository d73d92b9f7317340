package in.dortavel.diagno.core.utils.player;

import android.media.MediaPlayer;

/**
 * dispatchId 0 routes to onPlayStreamError, the reverse of the prepared dispatcher's order. The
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
            case 0:
                return TextToSpeechUtils.onPlayStreamError(mediaPlayer, what, extra);
            default:
                return TextToSpeechUtils.onPlayError(mediaPlayer, what, extra);
        }
    }
}
