package in.dortavel.diagno.core.utils.player;

import androidx.annotation.Keep;

/**
 * Both methods run on the thread that called playSound, around the blocking write.
 */
@Keep
public interface FrequencyPlayerCallback {
    /**
     * Callback method will be called when the playback has completed
     */
    void onPlaybackComplete();

    /**
     * Callback method will be called when the playback is starting
     */
    void onStartPlayback();
}
