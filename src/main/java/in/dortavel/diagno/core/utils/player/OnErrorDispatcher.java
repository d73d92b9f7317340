package in.dortavel.diagno.core.utils.player;

import android.media.MediaPlayer;

/**
 * dispatchId 0 serves the stream player and any other the local one; both log the error. The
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
                return logError(mediaPlayer, what, extra);
            default:
                return logError(mediaPlayer, what, extra);
        }
    }

    // Both players log the error and report it handled, so no completion follows a failure.
    private static boolean logError(MediaPlayer mediaPlayer, int what, int extra) {
        in.dortavel.diagno.core.utils.log.CshLogger.INSTANCE.e("Media player : ", mediaPlayer + " " + what + " " + extra, null);
        return true;
    }
}
