package app.collector;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import esim.EsimTestController;

import in.dortavel.diagno.core.data.models.PrinoLiaData;

/**
 * Runs the eSIM live call's tone steps on its looper (kind 6, the only kind created). Message 111
 * starts step currentStep: the recorder listens while the player plays that sample's tone for its
 * duration. Message 112 ends it: the frequency the recorder's analyser measured meanwhile passes
 * when it lies within the sample's error percent of the tone (5 percent and 300 Hz when unset),
 * the result is kept in stepResults and the next step starts. After the last sample the
 * controller's finishTest reports the overall result.
 */
public final class PlaybackHandler extends Handler {
    public static final int START_STEP = 111;
    public static final int END_STEP = 112;

    public final EsimTestController controller;
    public final int kind;

    public PlaybackHandler(EsimTestController controller, Looper looper, int kind) {
        super(looper);
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        EsimTestController testController = this.controller;
        int step = testController.currentStep;
        if (msg.what == START_STEP) {
            if (step >= testController.prinoLiaSamples.size()) {
                testController.finishTest();
                return;
            }
            PrinoLiaData sample = testController.prinoLiaSamples.get(step);
            Double frequency = sample.getFrequency();
            Long duration = sample.getDurationMillis();
            long durationMillis = duration != null ? duration : 2000L;
            testController.currentFrequency = 0.0;
            testController.player.setToneFreqInHz(frequency != null ? frequency : 300.0);
            testController.player.setDuration(durationMillis);
            testController.recorder.start();
            testController.player.play();
            sendMessageDelayed(obtainMessage(END_STEP, step, 0), durationMillis);
        } else if (msg.what == END_STEP) {
            testController.player.stop();
            testController.recorder.stop();
            PrinoLiaData sample = testController.prinoLiaSamples.get(step);
            Double frequency = sample.getFrequency();
            Double errorPercent = sample.getErrorPercent();
            double expected = frequency != null ? frequency : 300.0;
            double tolerance = (errorPercent != null ? errorPercent : 5.0) * expected / 100;
            boolean passed = Math.abs(testController.currentFrequency - expected) <= tolerance;
            testController.stepResults.add(passed);
            if (passed) {
                testController.passCount++;
            }
            testController.currentStep = step + 1;
            sendMessage(obtainMessage(START_STEP, step + 1, 0));
        }
    }
}
