/*
 * Resumes a suspended call to CameraStatusCollector.collectCurrentStatus: it keeps the delivered
 * result and re-enters that method with itself as the continuation.
 */
package app.rear;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final CameraStatusCollector owner;

    public ResumeContinuation(CameraStatusCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets collectCurrentStatus tell this resume apart from a fresh call.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.collectCurrentStatus(false, this);
    }
}
