/*
 * Suspension frame for StatusCollector.handleStatus: on resume it saves the delivered value in
 * result, sets the top bit of state, and re-enters handleStatus with a null value and itself as
 * the continuation.
 */
package app.sensors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public final StatusCollector owner;
    public int state;
    public StatusCollector previous;
    public Object result;

    public SuspendingContinuation(StatusCollector statusCollector, Continuation continuation) {
        super(continuation);
        this.owner = statusCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.handleStatus(null, this);
    }
}
