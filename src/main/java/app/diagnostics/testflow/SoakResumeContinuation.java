package app.diagnostics.testflow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SoakResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TorchStatusCollector owner;

    public SoakResumeContinuation(TorchStatusCollector torchStatusCollector, Continuation continuation) {
        super(continuation);
        this.owner = torchStatusCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as a resumption; onPermissionChanged receives it together with
        // the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPermissionChanged(false, this);
    }
}
