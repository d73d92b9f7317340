/*
 * Keeps the suspended state of a call that runs a Function0 block through kotlinx
 * runInterruptible. On resume, it stores the incoming result and re-enters that call with itself
 * as continuation.
 */
package app.awaitable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.InterruptibleKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class BlockingCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Function0 block;

    public BlockingCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks this entry as a resumption rather than a first call, while the lower
        // bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null, and this continuation carries the saved state.
        return InterruptibleKt.runInterruptible(null, null, this);
    }
}
