/*
 * Holds the shared state of a frequency check: the application, the callback that receives a test
 * status and a diagnose state, a frequency analyzer and a recorder. FrequencyCountdown reads the
 * callback, the recorder, lastFrequency and sampleCount when its timer ends.
 */
package app.brinemex;

import app.cec.screens.Empty;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;

import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.utils.recorder.FrequencyAnalyzer;
import in.dortavel.diagno.core.utils.recorder.FrequencyRecorder;

public final class FrequencyCheckController extends BaseDiagnoseController
{
    public final Application application;
    public final Function2<TestResultStatus, DiagnoState, Unit> resultCallback;
    public final FrequencyAnalyzer analyzer;
    public final FrequencyRecorder recorder;
    /**
     * FrequencyCountdown.onFinish truncates this to an int and divides it by sampleCount to get
     * the average it checks.
     */
    public double lastFrequency;
    public int sampleCount;

    public FrequencyCheckController(final Application application, final String resultKey, final Function2<TestResultStatus, DiagnoState, Unit> resultCallback) {
        // application and resultKey throw when null, while resultCallback is stored without a
        // check.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(resultKey, "resultKey");
        this.application = application;
        this.resultCallback = resultCallback;
        this.analyzer = new FrequencyAnalyzer();
        this.recorder = new FrequencyRecorder(new Empty(10, this));
    }
}
