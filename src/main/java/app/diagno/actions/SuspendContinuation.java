package app.diagno.actions;

import Pf.c_2;

import app.ixdatra.ui.IxdaTraFragment;

/**
 * Holds the suspended state of IxdaTraFragment.fetchPddConfig between resumptions.
 */
public final class SuspendContinuation extends c_2 {
    public final IxdaTraFragment this$0;
    public int label;
    public Object result;

    public SuspendContinuation(IxdaTraFragment ixdaTraFragment, c_2 completion) {
        super(completion);
        this.this$0 = ixdaTraFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this call as a resume of this continuation; the lower bits
        // are kept.
        this.label |= Integer.MIN_VALUE;
        return IxdaTraFragment.fetchPddConfig(this.this$0, this);
    }
}
