/*
 * Records where DiagnoStateCollector.handleTestState was suspended. When it resumes, it keeps the
 * delivered result and calls handleTestState again with itself, so the function continues from the
 * stored label.
 */
package app.dorbedor;

import diagnostics.collectors.DiagnoStateCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrinoLiaContinuation extends ContinuationImpl {
    public int label;
    public DiagnoStateCollector collector;
    public Object result;
    public final DiagnoStateCollector this$0;

    public PrinoLiaContinuation(DiagnoStateCollector diagnoStateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = diagnoStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that tells the
        // state machine this continuation is being resumed rather than passed in fresh. The null
        // argument works because the state is then read from this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleTestState(null, this);
    }
}
