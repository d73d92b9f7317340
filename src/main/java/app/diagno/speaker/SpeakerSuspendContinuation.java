/*
 * Continuation frame for DiagnoStateCollector.handleTestState, keeping the resume label in
 * suspendState and the delivered value in result.
 */
package app.diagno.speaker;

import diagnostics.collectors.DiagnoStateCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SpeakerSuspendContinuation extends ContinuationImpl {
    public int suspendState;
    public DiagnoStateCollector owner;
    public Object result;
    public final DiagnoStateCollector delegate;

    public SpeakerSuspendContinuation(final DiagnoStateCollector delegate, final Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Stores the result, flags the resumption and re-enters the suspended call.
        this.result = result;
        // The sign bit tells handleTestState the frame is resuming, while the lower bits keep the
        // label where it stopped.
        this.suspendState |= Integer.MIN_VALUE;
        return this.delegate.handleTestState(null,this);
    }
}
