/*
 * Continuation used while a call to ModelCallback.handle is suspended. It holds the saved UIData,
 * the callback, the last result and the state label between resumptions.
 */
package uidata;

import in.dortavel.diagno.core.events.custom.UIData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class UiDataContinuation extends ContinuationImpl {

    public final ModelCallback owner;

    public UIData data;

    public ModelCallback callback;

    public Object result;

    public int label;

    public UiDataContinuation(ModelCallback modelCallback, Continuation continuation) {
        super(continuation);
        this.owner = modelCallback;
    }

    /**
     * Re-enters owner.handle with null data and this continuation, so handle reads its state from
     * these fields.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the resumed call continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
