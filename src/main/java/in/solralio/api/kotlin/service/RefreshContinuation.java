/*
 * Keeps the state of a suspended ResponseDispatcher.dispatch call across a suspension.
 * invokeSuspend stores the incoming result, sets the sign bit of label as a resumption flag, and
 * re-enters dispatch with this object.
 */
package in.solralio.api.kotlin.service;

import com.bumptech.glide.ResponseDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class RefreshContinuation extends ContinuationImpl {
    public Object callback;
    public Object request;
    public Ref.BooleanRef service;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ResponseDispatcher.dispatch(null, null, null, this);
    }

    public RefreshContinuation(Continuation continuation) {
        super(continuation);
    }
}
