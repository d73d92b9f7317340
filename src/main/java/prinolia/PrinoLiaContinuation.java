/*
 * Continuation frame for DiagnoStateCollector.handleTestState. It keeps the state-machine label, a
 * saved collector and the last result value, and re-enters handleTestState with itself when
 * resumed.
 */
package prinolia;

import diagnostics.collectors.DiagnoStateCollector;

import kotlin.coroutines.Continuation;

public final class PrinoLiaContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public DiagnoStateCollector savedCollector;
    public Object value;
    public final DiagnoStateCollector collector;

    public PrinoLiaContinuation(DiagnoStateCollector diagnoStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = diagnoStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sign bit marks a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.handleTestState(null, this);
    }
}
