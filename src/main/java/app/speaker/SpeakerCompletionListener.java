/*
 * Chains queued speech on player completion. While ids remain queued, it drops the head and asks
 * the SpeakerTest to speak the next one with the same test index and sound type. Only an empty
 * queue leads to finishSpeech, and nothing is reported when callback is null.
 */
package app.speaker;

import android.media.MediaPlayer;

import in.dortavel.diagno.multimedia.tests.common.speaker.SpeakerDiagnoseCallback;

public final class SpeakerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SpeakerTest owner;

    public SpeakerCompletionListener(SpeakerTest speakerTest) {
        this.owner = speakerTest;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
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
}
