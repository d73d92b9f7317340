/*
 * Resumption state for a suspended handleTestState call on DiagnoStateCollector. Each resume
 * stores the delivered value in result, sets the top bit of label and calls handleTestState again
 * with this continuation and a null first argument.
 */
package ixvoto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import diagnostics.collectors.DiagnoStateCollector;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public DiagnoStateCollector collector;
    public Object result;
    public final DiagnoStateCollector this$0;
    
    public SuspendContinuation(final DiagnoStateCollector this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so the lower bits of label keep
        // their value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleTestState(null, this);
    }
}
