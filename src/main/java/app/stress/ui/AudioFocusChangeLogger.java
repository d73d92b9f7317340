/*
 * Logs audio focus changes under the AudioFocus tag at debug level and keeps no state.
 */
package app.stress.ui;

import android.media.AudioManager;
import android.util.Log;

public final class AudioFocusChangeLogger implements AudioManager.OnAudioFocusChangeListener {
    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int focusChange) {
        // The cases follow the AudioManager focus constants: -3 is a transient loss that allows
        // ducking, -2 a transient loss, -1 a full loss and 1 a gain. Zero and any other value log
        // nothing.
        switch (focusChange) {
            case -3:
                Log.d("AudioFocus", "Audio focus temporarily lost - Can Duck");
                return;
            case -2:
                Log.d("AudioFocus", "Audio focus temporarily lost");
                return;
            case -1:
                Log.d("AudioFocus", "Audio focus lost");
                return;
            case 0:
            default:
                return;
            case 1:
                Log.d("AudioFocus", "Audio focus gained");
                return;
        }
    }
}
