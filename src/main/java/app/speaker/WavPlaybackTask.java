/*
 * Replaces whatever the WavSoundManager is playing with a raw resource and starts it
 * asynchronously. run stops and releases the old player, records the new resource id and looping
 * flag, and builds a fresh MediaPlayer with ear-speaker or media audio attributes. It then
 * attaches the resource, installs completion, prepared and error listeners, and calls
 * prepareAsync; PlayerPreparedListener then starts playback. Any exception is logged and leaves
 * playing false.
 */
package app.speaker;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import in.dortavel.diagno.core.utils.log.CshLogger;

public final class WavPlaybackTask implements Runnable {
    public final WavSoundManager player;
    public final int resId;
    /**
     * Becomes the manager's looping flag and the completion listener's restart flag.
     */
    public final boolean transform;

    public WavPlaybackTask(int resId, WavSoundManager wavSoundManager, boolean transform) {
        this.player = wavSoundManager;
        this.resId = resId;
        this.transform = transform;
    }

    @Override
    public final void run() {
        WavSoundManager player = this.player;
        int resId = this.resId;
        boolean transform = this.transform;
        try {
            // stop() must run first because it clears looping and playingResId; the new values are
            // written only after it.
            player.stop();
            player.playingResId = Integer.valueOf(resId);
            player.looping = transform;
            // playing stays false until the prepared callback actually starts the player.
            player.playing = false;
            MediaPlayer newPlayer = new MediaPlayer();
            player.mediaPlayer = newPlayer;
            newPlayer.setVolume(1.0f, 1.0f);
            // Ear-speaker mode tags the sound as voice-communication speech rather than media
            // music.
            if (player.earSpeaker) {
                MediaPlayer mediaPlayer = player.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
                }
            } else {
                MediaPlayer mediaPlayer2 = player.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                }
            }
            AssetFileDescriptor openRawResourceFd = player.application.getResources().openRawResourceFd(resId);
            // A null descriptor is logged and run returns before any listener is attached or
            // preparation starts.
            if (openRawResourceFd == null) {
                CshLogger.INSTANCE.e("WavSoundManager", "Failed to open raw resource: " + resId, null);
                return;
            }
            MediaPlayer mediaPlayer3 = player.mediaPlayer;
            try {
                if (mediaPlayer3 != null) {
                    mediaPlayer3.setDataSource(openRawResourceFd.getFileDescriptor(), openRawResourceFd.getStartOffset(), openRawResourceFd.getLength());
                }
            } finally {
                openRawResourceFd.close();
            }
            MediaPlayer mediaPlayer4 = player.mediaPlayer;
            if (mediaPlayer4 != null) {
                // Listeners go on before prepareAsync so no callback can be missed.
                mediaPlayer4.setOnCompletionListener(new RestartOnCompletionListener(resId, player, transform));
            }
            MediaPlayer mediaPlayer5 = player.mediaPlayer;
            if (mediaPlayer5 != null) {
                mediaPlayer5.setOnPreparedListener(new PlayerPreparedListener(0, player));
            }
            MediaPlayer mediaPlayer6 = player.mediaPlayer;
            if (mediaPlayer6 != null) {
                mediaPlayer6.setOnErrorListener(new PlayerErrorListener(0, player));
            }
            MediaPlayer mediaPlayer7 = player.mediaPlayer;
            if (mediaPlayer7 == null) {
                CshLogger.INSTANCE.e("WavSoundManager", "MediaPlayer is null before prepareAsync()", null);
                return;
            } else {
                mediaPlayer7.prepareAsync();
                return;
            }
        } catch (Exception exception) {
            CshLogger.INSTANCE.e("WavSoundManager", "Error playing sound: " + exception.getMessage(), exception);
            player.playing = false;
            return;
        }
    }
}
