package recording;

/**
 * The recorder type PrinoLiaController holds and releases on stopTest; no member of it is called.
 */
public class SpeakerRecorder {
}
