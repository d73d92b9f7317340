/*
 * Records mono 16-bit audio on AsyncTask's background thread and turns each buffer into a level
 * from 0 to 100. Each level is published so that onProgressUpdate passes it to the wave form on
 * the UI thread. The final level goes to onPostExecute, which checks it against the threshold
 * again before reporting it. Each early exit or failure returns -1.
 */
package mictest;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.AsyncTask;

import in.dortavel.diagno.multimedia.tests.common.mic.MicDiagnoseCallback;
import in.dortavel.diagno.multimedia.tests.common.mic.OnUpdateWaveForm;

/**
 * Records from the manager's source at 44.1 kHz and reports each buffer's peak level as a
 * percentage of full scale to the wave form. It ends when a level reaches the manager's accuracy
 * threshold, which is then reported, or when MicController cancels it.
 */
public final class MicTestTask extends AsyncTask<Void, Integer, Integer> {
    private static final int SAMPLE_RATE = 44100;
    private final MicManager manager;

    public MicTestTask(MicManager manager) {
        this.manager = manager;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code when the device can't record in this
        // format, so no recorder is built.
        if (bufferSize <= 0) {
            return -1;
        }
        AudioRecord record;
        try {
            record = new AudioRecord(manager.audioSource, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } catch (RuntimeException e) {
            // No RECORD_AUDIO permission or no such source.
            return -1;
        }
        try {
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                return -1;
            }
            if (manager.preferredDevice != null) {
                record.setPreferredDevice(manager.preferredDevice);
            }
            record.startRecording();
            // bufferSize counts bytes and each 16-bit sample takes two, so for example 3528 bytes
            // hold 1764 shorts.
            short[] buffer = new short[bufferSize / 2];
            while (!isCancelled()) {
                int read = record.read(buffer, 0, buffer.length);
                if (read < 0) {
                    return -1;
                }
                int peak = 0;
                for (int i = 0; i < read; i++) {
                    peak = Math.max(peak, Math.abs((int) buffer[i]));
                }
                // A short widened to int and passed through abs is never negative; -32768 becomes
                // 32768, and min caps the result at 100. For example, a peak of 16384 gives
                // 1638400 / 32767 = 50.
                int level = Math.min(100, peak * 100 / Short.MAX_VALUE);
                publishProgress(level);
                if (level >= manager.micAccuracy) {
                    return level;
                }
            }
            // The loop ends here only after a cancel. AsyncTask then calls onCancelled instead of
            // onPostExecute.
            return -1;
        } finally {
            // This runs on each return above, including the early state check, so the recorder is
            // released and the mic is freed for the next run.
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
                // Never started.
            }
            record.release();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        OnUpdateWaveForm waveCallback = manager.waveCallback;
        if (waveCallback != null) {
            waveCallback.onUpdateWaveForm(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Integer level) {
        MicDiagnoseCallback callback = manager.callback;
        // The -1 from a failed run stays below any threshold of 0 or more, so only a level that
        // really matched reaches the callback.
        if (callback != null && level >= manager.micAccuracy) {
            callback.onMatchMicAccuracyThreshold(level);
        }
    }
}
