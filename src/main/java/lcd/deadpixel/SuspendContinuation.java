/*
 * Keeps the suspend state of StateCollector.resumeAfterDelay. On resumption it stores the result,
 * marks label and calls resumeAfterDelay again with itself, so that method can continue from its
 * saved point.
 */
package lcd.deadpixel;

import app.diagnostic.collect.StateCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl
{
    public int label;
    public final StateCollector suspendOwner;
    public StateCollector owner;
    public Object result;

    public SuspendContinuation(final StateCollector suspendOwner, final Continuation continuation) {
        super((Continuation)continuation);
        this.suspendOwner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.suspendOwner.resumeAfterDelay(null,this);
    }
}
