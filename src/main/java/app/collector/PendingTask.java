package app.collector;

import android.os.Handler;
import android.os.Looper;

import diagno.prinolia.PrinoLiaDiagnoseController;

import in.dortavel.diagno.core.data.models.PrinoLiaData;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;

import java.util.ArrayList;

/**
 * The speaker-mic test's run, on the controller's analyzer thread: for each step from stepIndex the
 * player plays the step's tone for its duration (300 Hz and 2 s when unset) while the recorder's
 * analyser listens. The step passes when the frequency heard lies within its error percent (5 when
 * unset) of the tone. The heard frequencies are kept in samples; after the last step one result goes
 * to the controller's result callback on the main thread, Completed when every step passed, Failed
 * otherwise. A release (pendingTask no longer this task) ends the run without a result.
 */
public final class PendingTask implements Runnable {
    public final PrinoLiaDiagnoseController controller;

    public PendingTask(PrinoLiaDiagnoseController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        PrinoLiaDiagnoseController controller = this.controller;
        boolean allPassed = true;
        controller.recorder.start();
        while (controller.stepIndex < controller.prinoLiaData.size()) {
            PrinoLiaData step = (PrinoLiaData) controller.prinoLiaData.get(controller.stepIndex);
            double expected = step.getFrequency() != null ? step.getFrequency() : 300.0;
            long duration = step.getDurationMillis() != null ? step.getDurationMillis() : 2000L;
            double tolerance = (step.getErrorPercent() != null ? step.getErrorPercent() : 5.0) * expected / 100;
            controller.player.setToneFreqInHz(expected);
            // Plays on this thread and returns when the tone ends or the player is stopped.
            controller.player.playTone(duration);
            if (controller.pendingTask != this) {
                return;
            }
            double heard = controller.analyzer.getFrequency();
            controller.samples.add(heard);
            if (Math.abs(heard - expected) > tolerance) {
                allPassed = false;
            }
            controller.stepIndex++;
        }
        controller.recorder.stop();
        controller.pendingTask = null;
        TestResultStatus status = allPassed ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE);
        ArrayList<DiagnoseResult> results = new ArrayList<>();
        results.add(new DiagnoseResult(controller.testKey, controller.resultKey, status, new ArrayList<>(controller.samples), null, true, 48, null));
        DiagnoState state = allPassed ? DiagnoState.Completed.INSTANCE : DiagnoState.Failed.INSTANCE;
        if (controller.resultCallback != null) {
            new Handler(Looper.getMainLooper()).post(() -> controller.resultCallback.invoke(results, state));
        }
    }
}
