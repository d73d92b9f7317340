/*
 * Resume frame for DiagnoStateCollector.handleTestState, holding the resumed value and call state
 * between suspensions.
 */
package diagno.tests.dispatch;

import diagnostics.collectors.DiagnoStateCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final DiagnoStateCollector delegate;
    public DiagnoStateCollector helper;

    public SuspendContinuation(DiagnoStateCollector owner, Continuation completion) {
        super(completion);
        this.delegate = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of suspendFlags to mark a resumption and leaves the lower bits as they
        // are, then re-enters handleTestState with this frame.
        suspendFlags |= Integer.MIN_VALUE;
        return delegate.handleTestState(null, this);
    }
}
