/*
 * Resumes a suspended handleTestState call on DiagnoStateCollector. invokeSuspend stores the value
 * it was resumed with in result, sets the sign bit of resumeState, and calls handleTestState
 * again, passing this same continuation in place of its first argument.
 */
package app.diagno.garnevia;

import diagnostics.collectors.DiagnoStateCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class GarneViaContinuation extends ContinuationImpl {
    public DiagnoStateCollector cachedOwner;
    public final DiagnoStateCollector owner;
    public int resumeState;
    public Object result;

    public GarneViaContinuation(DiagnoStateCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.handleTestState(null, this);
    }
}
