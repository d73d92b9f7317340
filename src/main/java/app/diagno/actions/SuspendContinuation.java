/*
 * Re-enters IxdaTraFragment.fetchPddConfig with this same object when the coroutine resumes, after
 * saving the resumed value.
 */
package app.diagno.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.ixdatra.ui.IxdaTraFragment;

/**
 * Holds the suspended state of IxdaTraFragment.fetchPddConfig between resumptions.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public final IxdaTraFragment this$0;
    public int label;
    public Object result;

    public SuspendContinuation(IxdaTraFragment ixdaTraFragment, ContinuationImpl completion) {
        super(completion);
        this.this$0 = ixdaTraFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the other bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPddConfig(this);
    }
}
