/*
 * Continuation record for a suspending handleOnePlusState call on its owner. It keeps the label, a
 * collector reference and the last result. On resume it stores the result, sets the label's sign
 * bit with the lower bits kept, and calls handleOnePlusState again with a null first argument.
 */
package diagno.oneplus.lambdas;

import diagnostics.collectors.DiagnoStateCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes {@link DiagnoStateCollector#handleOnePlusState}.
 */
public final class SuspendStepContinuation extends ContinuationImpl {

    public final DiagnoStateCollector owner;
    public int label;
    public DiagnoStateCollector collector;
    public Object result;

    public SuspendStepContinuation(DiagnoStateCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.handleOnePlusState(null, this);
    }
}
