/*
 * Resumable frame for a suspending FlowOwner.emitState call. It keeps the resumed result and the
 * state label, then calls emitState again with itself.
 */
package app.camera.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuation extends ContinuationImpl {
    public final FlowOwner owner;
    public Object result;
    public int label;

    public StateEmitContinuation(FlowOwner flowOwner, Continuation continuation) {
        super(continuation);
        this.owner = flowOwner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which marks this frame as resumed so emitState continues
        // from it rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitState(null, this);
    }
}
