package diagno.prinolia;

import app.callbacks.ResultCallback;
import app.cec.screens.Empty;
import app.collector.PendingTask;

import speaker.audio.AudioRouteHandler;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.os.HandlerThread;

import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.data.models.PrinoLiaData;
import in.dortavel.diagno.core.utils.player.FrequencyPlayer;
import in.dortavel.diagno.core.utils.recorder.FrequencyAnalyzer;
import in.dortavel.diagno.core.utils.recorder.FrequencyRecorder;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Speaker/mic diagnose controller built on a frequency player, recorder and analyzer.
 */
public final class PrinoLiaDiagnoseController extends BaseDiagnoseController {

    public final Application application;
    public final ArrayList samples;
    public final FrequencyAnalyzer analyzer;
    public final FrequencyPlayer player;
    public final FrequencyRecorder recorder;
    public final List prinoLiaData;
    public final String resultKey;
    public final ResultCallback resultCallback;
    public final String testKey;
    public AudioRouteHandler pendingCall;
    public PendingTask pendingTask;
    public int currentIndex;
    public HandlerThread analyzerThread;
    public PrinoLiaCallback micCallback;
    public int stepIndex;
    public double threshold;

    public PrinoLiaDiagnoseController(
            String testKey,
            Application application,
            String resultKey,
            List prinoLiaData,
            ResultCallback resultCallback) {
        // Null testKey, application or resultKey throws here; prinoLiaData and resultCallback
        // may be null.
        Intrinsics.checkNotNullParameter(testKey, "testKey");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(resultKey, "resultKey");
        this.testKey = testKey;
        this.application = application;
        this.resultKey = resultKey;
        this.resultCallback = resultCallback;
        // Without configured data a single default sample is used.
        if (prinoLiaData == null) {
            // Only a null list is replaced with this single sample; an empty list is kept as
            // given.
            prinoLiaData = CollectionsKt.listOf(
                    new PrinoLiaData(Double.valueOf(300.0), Long.valueOf(2000L), Double.valueOf(10.0)));
        }
        this.prinoLiaData = prinoLiaData;
        this.samples = new ArrayList();
        this.player = new FrequencyPlayer();
        this.analyzer = new FrequencyAnalyzer();
        // The recorder's callback holds this controller, which is passed in before the constructor
        // returns.
        Empty frequency = new Empty(14, this);
        this.recorder = new FrequencyRecorder(frequency);
    }

    /**
     * The analyzer thread is quit and cleared, and the pending task dropped, before the player and
     * recorder are stopped.
     */
    public final void release() {
        HandlerThread analyzerThread = this.analyzerThread;
        if (analyzerThread != null) {
            analyzerThread.quit();
        }
        // With the field null, a repeated call skips the quit but still stops the player and
        // recorder.
        this.analyzerThread = null;
        this.pendingTask = null;
        this.player.stop();
        this.recorder.stop();
    }
}
