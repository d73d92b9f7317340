package in.dortavel.diagno.core.utils.player;

import android.app.Application;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import androidx.annotation.Keep;

import app.support.DispatchRunnable;

import in.dortavel.diagno.core.utils.log.CshLogger;

import org.jetbrains.annotations.NotNull;

/**
 * This class will be playing a specific tone with specific frequency
 * To use it one needs to create an object using its default constructor. After creating an
 * object, assign a tone frequency, time period and the volume of the sound.
 * <p>
 * To play and stop the sound use play & stop commands respectively.
 * A callback, if assigned, is notified when the playback starts and completes.
 */
@Keep
public class FrequencyPlayer {

    /**
     * Lock for the tone frequency getter and setter and for setIsEarSpeaker.
     */
    protected final Object toneFreqInHzSyncObj = new Object();
    protected double toneFreqInHz = 440.0;
    protected int volume = 100;
    protected boolean isEarSpeaker = false;
    protected AudioTrack audioTrack = null;
    protected int audTrackBufferSize = 0;
    protected volatile boolean isPlaying = false;
    protected double lastToneFreqInHz = 0.0;
    protected int lastNumSamplesCount = 0;
    protected double[] lastDoubleSamples = null;
    protected byte[] lastSoundBytes = null;
    protected volatile Thread playerWorker;
    protected long duration = 5000;
    private FrequencyPlayerCallback callback = null;
    private Application application;

    public static void runPlayback(FrequencyPlayer player) {
        player.playForDurationAndStop();
    }

    /**
     * Ignored while a playback is running; stop() first releases any track left from an earlier
     * run before a new worker starts.
     */
    public void play() {

        if (isPlaying) {
            return;
        }
        stop();
        isPlaying = true;
        asyncPlayTrack();
    }

    public void setCallback(FrequencyPlayerCallback callback) {
        this.callback = callback;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getToneFreqInHz() {
        synchronized (toneFreqInHzSyncObj) {
            return toneFreqInHz;
        }
    }

    public void setToneFreqInHz(double toneFreqInHz) {
        synchronized (toneFreqInHzSyncObj) {
            this.toneFreqInHz = toneFreqInHz;
        }
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void playTone(long ms) {
        playTone(ms, false);
    }

    public void setIsEarSpeaker(Boolean isEarSpeaker) {
        synchronized (toneFreqInHzSyncObj) {
            this.isEarSpeaker = isEarSpeaker;
        }
    }

    /**
     * Clears the playing flag even when no track exists, so play() can start again.
     */
    public void stop() {
        isPlaying = false;
        if (audioTrack == null) {
            return;
        }
        tryStopPlayer();
    }

    /**
     * Dereferences audioTrack without a check and swallows any exception. Nulling the track makes
     * the next playSound build a fresh one.
     */
    public void tryStopPlayer() {
        isPlaying = false;
        try {
            if (playerWorker != null) {
                playerWorker.interrupt();
            }
            audioTrack.pause();
            audioTrack.flush();
            audioTrack.release();
            audioTrack = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds 16 bit mono PCM at 44100 Hz for ms milliseconds and plays it on the calling thread.
     * The same sample count and frequency reuse the last bytes unchanged. The same count with a
     * new frequency refills the cached arrays in place.
     */
    public void playTone(long ms, boolean loopSound) {
        double duration = ms;                // milliseconds
        double sampleRate = 44100;
        // Rounded up, so 1 ms gives 45 samples and 5000 ms gives 220500 samples (441000 bytes).
        int numSamples = (int) Math.ceil(duration / 1000 * sampleRate);
        double frequencyInHz = getToneFreqInHz();

        double[] doubleSamples = null;
        byte[] audioSoundBytes = null;

        if (numSamples == lastNumSamplesCount) {
            if (frequencyInHz == lastToneFreqInHz) {
                playSound((int) sampleRate, lastSoundBytes);
                return;
            } else {
                doubleSamples = lastDoubleSamples;
                audioSoundBytes = lastSoundBytes;
            }

        } else {
            doubleSamples = new double[numSamples];
            lastDoubleSamples = doubleSamples;

            // convert to 16 bit pcm integer samples
            audioSoundBytes = new byte[2 * numSamples];
            lastSoundBytes = audioSoundBytes;
            lastNumSamplesCount = numSamples;
        }

        lastToneFreqInHz = frequencyInHz;

        // fill out the array
        for (int i = 0; i < numSamples; ++i) {
            // One cycle every sampleRate / frequency samples; 440 Hz repeats about every 100.2
            // samples.
            doubleSamples[i] = Math.sin(2 * frequencyInHz * Math.PI * i / sampleRate);
        }


        // convert to 16 bit pcm sound array
        // assumes the sample buffer is normalised.
        int ramp = numSamples / 20;                                    // Amplitude ramp as a percent of sample count


        // ramp is 5% of the samples at each end; 220500 samples give 11025 (0.25 s). Below 20
        // samples ramp is 0, so only the middle loop runs and nothing divides by it.
        int i = 0;
        for (i = 0; i < ramp; ++i) {                                     // Ramp amplitude up (to avoid clicks)
            double dVal = doubleSamples[i];
            // Ramp up to maximum
            final short val = (short) ((dVal * Short.MAX_VALUE * i / ramp));
            // in 16 bit wav PCM, first byte is the low order byte
            audioSoundBytes[2 * i] = (byte) (val & 0x00ff);
            // Low byte first matches ENCODING_PCM_16BIT little-endian order.
            audioSoundBytes[2 * i + 1] = (byte) ((val & 0xff00) >>> 8);
        }

        // i continues from the ramp-up, covering [ramp, numSamples - ramp).
        for (i = i; i < numSamples - ramp; ++i) {                        // Max amplitude for most of the samples
            double dVal = doubleSamples[i];
            // scale to maximum amplitude
            final short val = (short) ((dVal * Short.MAX_VALUE));
            // in 16 bit wav PCM, first byte is the low order byte
            audioSoundBytes[2 * i] = (byte) (val & 0x00ff);
            audioSoundBytes[2 * i + 1] = (byte) ((val & 0xff00) >>> 8);
        }

        // The gain factor (numSamples - i) / ramp falls from 1 to 1/ramp at the last sample.
        for (i = i; i < numSamples; ++i) {                        // Ramp amplitude down
            double dVal = doubleSamples[i];
            // Ramp down to zero
            final short val = (short) ((dVal * Short.MAX_VALUE * (numSamples - i) / ramp));
            // in 16 bit wav PCM, first byte is the low order byte
            audioSoundBytes[2 * i] = (byte) (val & 0x00ff);
            audioSoundBytes[2 * i + 1] = (byte) ((val & 0xff00) >>> 8);
        }

        playSound((int) sampleRate, audioSoundBytes);
    }

    public void asyncPlayTrack() {
        // A new thread on each call; the reference is kept so tryStopPlayer can interrupt it.
        playerWorker = new Thread(new DispatchRunnable(26, this));
        playerWorker.start();
    }


    /**
     * Plays for duration ms, then releases the track unless a newer playback has started.
     */
    private void playForDurationAndStop() {
        Thread worker = Thread.currentThread();
        playTone(duration);
        if (playerWorker == worker) {
            stop();
        }
    }

    /**
     * The track is rebuilt only when the minimum buffer size changes or none exists. Otherwise the
     * existing track and its stream type are reused.
     */
    public void playSound(int sampleRate, byte[] audioSoundBytes) {
        try {
            int m_audioTrackBufferSize = AudioTrack.getMinBufferSize(sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            if (m_audioTrackBufferSize != audTrackBufferSize || audioTrack == null) {
                if (audioTrack != null) {
                    audioTrack.pause();
                    audioTrack.flush();
                    audioTrack.release();
                }
                int streamType = AudioManager.STREAM_MUSIC;
                if (isEarSpeaker) {
                    streamType = AudioManager.STREAM_VOICE_CALL;
                }
                audioTrack = new AudioTrack(streamType,
                        sampleRate,
                        AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        m_audioTrackBufferSize,
                        AudioTrack.MODE_STREAM);
                audTrackBufferSize = m_audioTrackBufferSize;
            }
            // volume 0..100 becomes an AudioTrack gain of 0.0..1.0; 50 gives 0.5.
            float volume = (float) (this.volume / 100.0);
            audioTrack.setVolume(volume);

            if (callback != null) {
                callback.onStartPlayback();
            }
            setMusicVolumeToMax();
            // write blocks in MODE_STREAM until all bytes are queued. onPlaybackComplete fires
            // then, which can be before the last sample is heard.
            audioTrack.play();
            audioTrack.write(audioSoundBytes, 0, audioSoundBytes.length);
            if (callback != null) {
                callback.onPlaybackComplete();
            }
        } catch (Exception e) {
            // On failure the error is only logged, and the completion callback may not fire.
            CshLogger.INSTANCE.e("BUZZER", e.toString(), e);
        }
    }

    /**
     * Raises the system volume of the matching stream to its maximum. Without setApp the null
     * application throws and the failure is only logged.
     */
    private void setMusicVolumeToMax() {
        try {
            int audioStream = this.isEarSpeaker ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
            AudioManager am = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                int maxVolume = am.getStreamMaxVolume(audioStream);
                am.setStreamVolume(audioStream,
                        maxVolume, 2);
            }
        } catch (Exception e) {
            CshLogger.INSTANCE.d("BUZZER", e.toString());
        }
    }

    /**
     * Must be called before playback for the stream volume to be raised.
     */
    public void setApp(@NotNull Application application) {
        this.application = application;
    }

    /** The application setApp gave (Kotlin callers set it as the app property). */
    public Application getApp() {
        return this.application;
    }
}
