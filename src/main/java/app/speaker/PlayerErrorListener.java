/*
 * MediaPlayer error callback with two roles picked by mode. Mode 0 logs the error with a readable
 * name for the code and resets the WavSoundManager's playing flag and resource id. Any other mode
 * closes a StressVideoDialog. Both return true, so the player treats the error as handled and does
 * not go on to call its completion listener.
 */
package app.speaker;

import android.media.MediaPlayer;

import in.dortavel.diagno.core.utils.log.CshLogger;

import app.battery.ui.StressVideoDialog;

import util.StringConcatHelper;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final int mode;
    /**
     * WavSoundManager for mode 0, StressVideoDialog otherwise; the wrong type throws
     * ClassCastException in onError.
     */
    public final Object target;

    public PlayerErrorListener(int i, Object baseFragment) {
        this.mode = i;
        this.target = baseFragment;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int errorCode, int extra) {
        switch (mode) {
            case 0:
                WavSoundManager wavSoundManager = (WavSoundManager) this.target;
                String errorMessage;
                switch (errorCode) {
                    case -1010:
                        errorMessage = "MEDIA_ERROR_UNSUPPORTED";
                        break;
                    case -1007:
                        errorMessage = "MEDIA_ERROR_MALFORMED";
                        break;
                    case -1004:
                        errorMessage = "MEDIA_ERROR_IO";
                        break;
                    case -110:
                        errorMessage = "MEDIA_ERROR_TIMED_OUT";
                        break;
                    case 1:
                        errorMessage = "MEDIA_ERROR_UNKNOWN";
                        break;
                    case 100:
                        errorMessage = "MEDIA_ERROR_SERVER_DIED";
                        break;
                    case 200:
                        errorMessage = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                        break;
                    default:
                        // Codes outside the known list still get a label built from the number, so
                        // the log line always names the error.
                        errorMessage = StringConcatHelper.concat(errorCode, "UNKNOWN_ERROR_CODE(", ")");
                        break;
                }
                CshLogger.INSTANCE.e("WavSoundManager", "MediaPlayer ERROR: what=" + errorCode + " (" + errorMessage + "), extra=" + extra, null);
                // Only the manager's state is reset; the player object stays in mediaPlayer until
                // stop() releases it.
                wavSoundManager.playing = false;
                wavSoundManager.playingResId = null;
                return true;
            default:
                StressVideoDialog target = (StressVideoDialog) this.target;
                target.closeBySystem();
                return true;
        }


    }
}
