/*
 * Holds the playback state shared by WavPlaybackTask and the player listeners: the current
 * MediaPlayer, the resource id, and the playing and looping flags. It raises the relevant stream
 * to maximum volume, and stop() tears the player down; each new playback runs stop() first.
 */
package app.speaker;

import android.app.Application;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import in.dortavel.diagno.core.utils.log.CshLogger;

import kotlin.jvm.internal.Intrinsics;

public final class WavSoundManager {
    public final Application application;
    public AudioManager audioManager;
    /**
     * Chooses both the stream for setMaxVolume and the audio attributes WavPlaybackTask gives the
     * player.
     */
    public final boolean earSpeaker;
    public final Handler handler;
    public boolean looping;
    public MediaPlayer mediaPlayer;
    public boolean playing;
    /**
     * null when nothing is playing; RestartOnCompletionListener compares it with its own resource
     * id before replaying.
     */
    public Integer playingResId;
    public TelephonyManager telephonyManager;

    public WavSoundManager(Application application, boolean earSpeaker, kotlin.jvm.functions.Function2 onComplete) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        this.application = application;
        this.earSpeaker = earSpeaker;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void setMaxVolume() {
        try {
            int stream;
            // Ear-speaker sound goes through the voice-call stream, so that stream, not music, is
            // raised.
            if (this.earSpeaker) {
                stream = AudioManager.STREAM_VOICE_CALL;
            }else {
                stream = AudioManager.STREAM_MUSIC;
            }
            try {
                AudioManager audioManager = this.audioManager;
                // With no audioManager assigned, the call does nothing.
                if (audioManager != null) {
                    audioManager.setStreamVolume(stream, audioManager.getStreamMaxVolume(stream), AudioManager.FLAG_ALLOW_RINGER_MODES);
                }
            } catch (Exception exx) {
                CshLogger.INSTANCE.e("WavSoundManager", "Error setting volume to max: " + exx.getMessage(), exx);
            }
        } catch (Exception ex) {
            CshLogger.INSTANCE.e("WavSoundManager", "Error in permission check: " + ex.getMessage(), ex);
        }
    }

    public final void stop() {
        try {
            // State is cleared before the player is touched, so listeners see it stopped even if
            // stop or release throws.
            this.playing = false;
            this.looping = false;
            this.playingResId = null;
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                try {
                    // stop is only called on a playing player; release runs in its own try so a
                    // failed stop still frees it.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                } catch (Exception e) {
                    CshLogger.INSTANCE.e("WavSoundManager", "Error stopping MediaPlayer: " + e.getMessage(), e);
                }
                try {
                    mediaPlayer.release();
                } catch (Exception e2) {
                    CshLogger.INSTANCE.e("WavSoundManager", "Error releasing MediaPlayer: " + e2.getMessage(), e2);
                }
            }
           // Dropping the reference lets the next WavPlaybackTask create a fresh player.
           this.mediaPlayer = null;
        } catch (Exception e3) {
            CshLogger.INSTANCE.e("WavSoundManager", "Error stopping sound: " + e3.getMessage(), e3);
        }
    }
}
