/*
 * Collects one boolean per sample in stepResults and turns them into a single DiagnoseResult plus
 * a final DiagnoState. The sample list comes from the supplier given to the constructor, or from
 * two built-in PrinoLiaData entries when that returns null. finishTest checks stepResults against
 * that list and reports through resultCallback, then stateCallback. releaseResources stops the
 * handler thread, player and recorder.
 */
package esim;

import app.collector.PlaybackHandler;

import app.cec.screens.Empty;

import speaker.audio.AudioRouteHandler;

import kotlin.collections.CollectionsKt;

import android.app.Application;
import android.os.HandlerThread;

import app.ui.adapters.MultiTypeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.data.models.PrinoLiaData;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.player.FrequencyPlayer;
import in.dortavel.diagno.core.utils.recorder.FrequencyAnalyzer;
import in.dortavel.diagno.core.utils.recorder.FrequencyRecorder;
import in.dortavel.diagno.core.utils.signal.CshEsimTelephony;
import in.dortavel.diagno.core.utils.signal.CshTelephonyInfo;
import in.dortavel.diagno.network.tests.SimSlot;

import java.util.ArrayList;
import java.util.List;

public final class EsimTestController extends BaseDiagnoseController {
    public final String testKey;
    public final Application app;
    public final String resultKey;

    public final Function1<DiagnoseResult, Unit> resultCallback;

    public final Function1<DiagnoState, Unit> stateCallback;

    public final SimSlot waiterSlot = SimSlot.ESIM;
    public final List<PrinoLiaData> prinoLiaSamples;
    /**
     * finishTest passes only when this holds exactly one entry per element of prinoLiaSamples and
     * every entry is true.
     */
    public final ArrayList<Boolean> stepResults = new ArrayList<>();
    public final FrequencyPlayer player = new FrequencyPlayer();

    public final FrequencyAnalyzer analyzer = new FrequencyAnalyzer();

    public final FrequencyRecorder recorder;

    public final MultiTypeHolder frequencyListener = new MultiTypeHolder(22, this);
    public CshTelephonyInfo telephonyInfo;
    public CshEsimTelephony telephony;

    public int currentStep;
    public double currentFrequency;
    public int passCount;

    public HandlerThread handlerThread;
    public PlaybackHandler playbackSession;

    public AudioRouteHandler speakerDialog;

    public EsimTestController(String testKey, Application application, String resultKey, Function0<List<PrinoLiaData>> actions, Function1<DiagnoseResult, Unit> resultCallback, Function1<DiagnoState, Unit> stateCallback) {
        this.testKey = testKey;
        this.app = application;
        this.resultKey = resultKey;
        this.resultCallback = resultCallback;
        this.stateCallback = stateCallback;

        // The supplier is invoked once, here; its list is kept as returned, and only a null result
        // switches to the two defaults.
        List<PrinoLiaData> prinoLiaData = actions.invoke();
        this.prinoLiaSamples = prinoLiaData != null ? prinoLiaData : CollectionsKt.listOf(
                new PrinoLiaData(300.0, 2000L, 15.0),
                new PrinoLiaData(2000.0, 2000L, 15.0)
        );

        // Assigned last, with an Empty object that holds a reference to this controller.
        this.recorder = new FrequencyRecorder(new Empty(21, this));
    }

    /**
     * Example with two samples: [true, true] passes, [true] fails the size check, and [true,
     * false] fails in the loop; empty samples with empty results also pass. telephonyInfo is
     * consulted only after these checks pass, and airplane mode then turns the pass into a fail.
     */
    public final void finishTest() {
        boolean allPassed = stepResults.size() == prinoLiaSamples.size();
        if (allPassed) {
            for (Boolean result : stepResults) {
                if (!result) {
                    allPassed = false;
                    break;
                }
            }
        }
        if (allPassed && telephonyInfo.isAirplaneModeOn(app)) {
            allPassed = false;
        }
        
        // A pass maps to SUCCESS and Completed; every failure, airplane mode included, maps to
        // FAIL with ResultFailReason.NONE and Failed.
        TestResultStatus resultStatus = allPassed ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE);
        DiagnoseResult result = new DiagnoseResult(testKey, resultKey, resultStatus, null, null, false, 56, null);

        // The result is delivered before the state change.
        this.resultCallback.invoke(result);
        this.stateCallback.invoke(allPassed ? DiagnoState.Completed.INSTANCE : DiagnoState.Failed.INSTANCE);

    }

    /**
     * A null handlerThread is skipped, so a repeat call only repeats the stop calls; the player's
     * callback is detached before it is stopped.
     */
    public final void releaseResources() {
        if (this.handlerThread != null) {
            this.handlerThread.quit();
        }
        this.handlerThread = null;
        this.playbackSession = null;

        this.player.setCallback(null);
        this.player.stop();
        this.recorder.stop();
    }
}
