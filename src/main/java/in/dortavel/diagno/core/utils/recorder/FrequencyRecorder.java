/*
 * Captures mono 16-bit microphone audio at 44100 Hz on a background thread and passes each read
 * buffer to a callback. start creates the thread only when none is stored. stop interrupts the
 * thread and clears the field, and recordLoop checks both after every read, so recording ends
 * after the read in progress.
 */
package in.dortavel.diagno.core.utils.recorder;

import app.camera.TaskRunner;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.utils.log.CshLogger;

@Keep
public class FrequencyRecorder {

    private final int audioSource = AudioSource.MIC,
            sampleRate = 44100,
            channelConfig = AudioFormat.CHANNEL_IN_MONO,
            audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
    private Thread thread;
    private FrequencyRecorderCallback frequencyRecorderCallback;

    public FrequencyRecorder(FrequencyRecorderCallback frequencyRecorderCallback) {
        this.frequencyRecorderCallback = frequencyRecorderCallback;
    }

    public static void runRecordLoop(FrequencyRecorder recorder) {
        recorder.recordLoop();
    }

    public void setCallback(FrequencyRecorderCallback frequencyRecorderCallback) {
        this.frequencyRecorderCallback = frequencyRecorderCallback;
    }

    /**
     * A second start while a thread is stored does nothing.
     */
    public void start() {
        if (thread != null) {
            return;
        }
        thread = new Thread(new TaskRunner(9, this), FrequencyRecorder.class.getName());
        thread.start();
    }

    public void stop() {
        if (thread != null) {
            thread.interrupt();
            // Clearing the field lets start create a new thread, and the old loop sees it is no
            // longer the stored thread and exits.
            thread = null;
        }
    }

    private void recordLoop() {
        android.os.Process.setThreadPriority(-19); // Process.THREAD_PRIORITY_URGENT_AUDIO
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioEncoding);
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioEncoding, bufferSize);
        // If the recorder cannot be initialised, it is released and the worker's interrupt flag is
        // set before returning without recording.
        if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            audioRecord.release();
            Thread.currentThread().interrupt();
            return;
        }
        CshLogger.INSTANCE.i("FrequencyRecorder", "Started.");
        byte[] buffer = new byte[bufferSize];
        audioRecord.startRecording();
        Thread current = thread;
        // The loop runs only while this worker is still the stored thread and is not interrupted;
        // the field is re-read at the end of each pass.
        while (current == Thread.currentThread() && !current.isInterrupted()) {
            int read = audioRecord.read(buffer, 0, bufferSize);
            if (read > 0) {
                // The same array is reused for every read and passed whole, whatever count read
                // returned.
                frequencyRecorderCallback.onBufferAvailable(buffer);
            } else {
                // A zero or negative read result ends recording.
                break;
            }
            current = thread;
        }
        audioRecord.stop();
        audioRecord.release();
    }

}
