/*
 * Carries the suspended state of JobState.await for the JobState in host. On each resume it stores
 * the result, sets the sign bit of label to flag a resumption, and calls await again with host and
 * itself.
 */
package app.compose.gesture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public final JobState host;
    public JobState owner;
    public int label;
    public Object result;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return JobState.await(this.host, this);
    }

    public OwnerContinuation(JobState jobState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.host = jobState;
    }
}
