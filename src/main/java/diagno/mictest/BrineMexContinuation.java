/*
 * Resumption frame for DiagnoStateCollector.handleTestState. On resume, invokeSuspend stores the
 * value it was resumed with and sets the top bit of resumeState. It then re-enters handleTestState
 * with a null first argument and this frame as the continuation.
 */
package diagno.mictest;

import kotlin.coroutines.Continuation;

import diagnostics.collectors.DiagnoStateCollector;

public final class BrineMexContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DiagnoStateCollector collector;
    public final DiagnoStateCollector source;

    public BrineMexContinuation(DiagnoStateCollector collector, Continuation continuation) {
        super(continuation);
        this.source = collector;
    }

    public Object result;
    public int resumeState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.source.handleTestState(null, this);
    }
}
