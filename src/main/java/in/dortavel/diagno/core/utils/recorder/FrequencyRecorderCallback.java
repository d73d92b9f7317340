package in.dortavel.diagno.core.utils.recorder;

import androidx.annotation.Keep;

/**
 * Runs on the recorder thread with a buffer that gets overwritten afterwards.
 */
@Keep
public interface FrequencyRecorderCallback {
    /**
     * Called with each buffer read while recording.
     *
     * @param buffer the buffer of new PCM data from the recording. PCM audio is raw, uncompressed
     */
    @Keep
    void onBufferAvailable(byte[] buffer);
}
