/*
 * Applies the same queue-advance logic as player completion, driven by text-to-speech: each
 * finished utterance is logged, the head of the pending queue is removed and speakNext is called,
 * until an empty queue triggers finishSpeech on the callback if one is set.
 */
package app.speaker;

import android.speech.tts.UtteranceProgressListener;

import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.multimedia.tests.common.speaker.SpeakerDiagnoseCallback;

public final class SpeechProgressListener extends UtteranceProgressListener {
    public final SpeakerTest owner;

    public SpeechProgressListener(SpeakerTest speakerTest) {
        this.owner = speakerTest;
    }

    @Override
    public final void onDone(String str) {
        CshLogger.INSTANCE.d("SpeakerTest", "Spoke: " + str);
        SpeakerTest speakerTest = this.owner;
        if (!speakerTest.getPendingSpeechIds().isEmpty()) {
            speakerTest.getPendingSpeechIds().remove();
            speakerTest.speakNext(300L, speakerTest.getTestIndex(), speakerTest.getSoundType());
            return;
        }
        SpeakerDiagnoseCallback speakerDiagnoseCallback = speakerTest.callback;
        if (speakerDiagnoseCallback != null) {
            speakerDiagnoseCallback.finishSpeech();
        }
    }

    /**
     * Errors are ignored, so a failed utterance neither advances the queue nor calls finishSpeech.
     */
    @Override
    public final void onError(String str) {
    }

    @Override
    public final void onStart(String str) {
    }
}
