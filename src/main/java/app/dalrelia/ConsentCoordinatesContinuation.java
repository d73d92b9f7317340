/*
 * Holds the paused state of the fragment's fetchPddConfig call. When the awaited work finishes,
 * invokeSuspend saves the outcome in result and calls fetchPddConfig again with this object, so
 * the call goes on from the step kept in label.
 */
package app.dalrelia;

import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentCoordinatesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CshJarvisAgentConsentFragment this$0;

    public ConsentCoordinatesContinuation(CshJarvisAgentConsentFragment cshJarvisAgentConsentFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cshJarvisAgentConsentFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume of this continuation, not a fresh call.
        // The lower bits still hold the step to go on from.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPddConfig(null, this);
    }
}
