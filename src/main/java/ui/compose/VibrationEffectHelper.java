package ui.compose;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import androidx.annotation.RequiresApi;

/**
 * Builder steps of the audio focus request the stress video popup makes before it plays: a
 * request for full focus that is either granted at once or refused, never delayed.
 */
@RequiresApi(26)
public final class VibrationEffectHelper {
    private VibrationEffectHelper() {
    }

    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static AudioFocusRequest.Builder applyDefaults(AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain(false);
    }

    public static AudioFocusRequest.Builder applyFocusGain(AudioFocusRequest.Builder builder) {
        return builder.setFocusGain(AudioManager.AUDIOFOCUS_GAIN);
    }
}
