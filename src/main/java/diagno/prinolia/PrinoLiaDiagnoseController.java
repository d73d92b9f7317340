package diagno.prinolia;

import app.cec.screens.Empty;
import app.collector.PendingTask;

import speaker.audio.AudioRouteHandler;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;

import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.data.models.PrinoLiaData;
import in.dortavel.diagno.core.utils.player.FrequencyPlayer;
import in.dortavel.diagno.core.utils.recorder.FrequencyAnalyzer;
import in.dortavel.diagno.core.utils.recorder.FrequencyRecorder;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;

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
    public final Function2<ArrayList<DiagnoseResult>, DiagnoState, Unit> resultCallback;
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
            Function2<ArrayList<DiagnoseResult>, DiagnoState, Unit> resultCallback) {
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

    /**
     * Routes the test's tones to the loudspeaker and follows route changes; a headphone or Bluetooth
     * device plugged in meanwhile reaches the callback's dialogs.
     */
    public final void initController(PrinoLiaCallback callback) {
        this.micCallback = callback;
        AudioRouteHandler routeHandler = new AudioRouteHandler(this.application, callback, 1);
        this.pendingCall = routeHandler;
        routeHandler.configureAudio();
    }

    /**
     * Starts the run from its first step on a fresh analyzer thread, at full volume. A call in progress
     * only shows the call alert; with the output away from the loudspeaker the callback asks for the
     * headphone to be removed and nothing starts. Without initController nothing starts either.
     */
    public final void startDiagnoseStart(Function0<Unit> onShowCallAlert) {
        AudioRouteHandler routeHandler = this.pendingCall;
        if (routeHandler == null) {
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) this.application.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (telephonyManager != null && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                onShowCallAlert.invoke();
                return;
            }
        } catch (SecurityException e) {
            // Without the phone-state permission the call state is unknown; the test goes on.
        }
        routeHandler.startSpeakerTest();
        if (!routeHandler.mAudioRouteManager.isOutputToSpeaker()) {
            if (this.micCallback != null) {
                this.micCallback.showAlertDialogForRemoveHeadphone();
            }
            return;
        }
        release();
        this.player.setApp(this.application);
        this.stepIndex = 0;
        this.samples.clear();
        HandlerThread thread = new HandlerThread("SpkrMic");
        thread.start();
        this.analyzerThread = thread;
        PendingTask task = new PendingTask(this);
        this.pendingTask = task;
        new Handler(thread.getLooper()).post(task);
    }

    /** Releases the run and gives the audio route back: route changes are no longer followed. */
    public final void stop() {
        release();
        AudioRouteHandler routeHandler = this.pendingCall;
        if (routeHandler != null) {
            routeHandler.mAudioRouteManager.onStop();
            try {
                this.application.unregisterReceiver(routeHandler.getReceiver());
            } catch (IllegalArgumentException e) {
                // The receiver was never registered: the run had not started.
            }
            routeHandler.setCallback(null);
        }
        this.pendingCall = null;
    }
}

