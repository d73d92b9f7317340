/*
 * Waits out a fixed test window and then judges the owner's recorded frequency against a target.
 * After start(), onTick does nothing. onFinish stops the owner's recorder, averages lastFrequency
 * over sampleCount and reports through the owner's resultCallback, either SUCCESS with Completed
 * or FAIL with Failed.
 */
package app.brinemex;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function2;

import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.log.CshLogger;

public final class FrequencyCountdown extends CountDownTimer
{
    public final double targetFrequency;
    public final FrequencyCheckController analyzerOwner;

    public FrequencyCountdown(final FrequencyCheckController analyzerOwner, final double targetFrequency) {
        // Runs 10 seconds in all with a tick each second; since onTick is empty, only the end of
        // the window matters.
        super(10000L, 1000L);
        this.analyzerOwner = analyzerOwner;
        this.targetFrequency = targetFrequency;
    }

    @Override
    public final void onFinish() {
        final Function2 resultCallback = this.analyzerOwner.resultCallback;
        this.analyzerOwner.recorder.stop();
        // The cast happens before the division, so both steps truncate: 10499.9 over 10 samples
        // gives 1049. A sampleCount of 0 gives an average of 0, which fails.
        final int averageFrequency = this.analyzerOwner.sampleCount == 0 ? 0 : (int)this.analyzerOwner.lastFrequency / this.analyzerOwner.sampleCount;
        final double targetFrequency = this.targetFrequency;
        final CshLogger instance = CshLogger.INSTANCE;
        // the average passes when it lies within 5% of the target
        final double tolerance = (int) (targetFrequency * 5 / 100);
        final double lowerBound = targetFrequency - tolerance;
        final double upperBound = targetFrequency + tolerance;
        instance.d("avg freq", new StringBuilder().append(lowerBound).append(" ").append(averageFrequency).append(" ").append(upperBound).toString());
        // Both bounds are exclusive, so with a target of 1000 an average of 950 or 1050 fails, and
        // with a target of 30 only an average of exactly 30 passes.
        if (averageFrequency > lowerBound && averageFrequency < upperBound) {
            resultCallback.invoke(
                    TestResultStatus.SUCCESS.INSTANCE,
                    DiagnoState.Completed.INSTANCE
            );
        }
        else {
            resultCallback.invoke(
                    new TestResultStatus.FAIL(ResultFailReason.NONE),
                    DiagnoState.Failed.INSTANCE
            );
        }
    }

    @Override
    public final void onTick(final long n) {
    }
}
