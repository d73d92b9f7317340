/*
 * Holds the resume state for the suspending handleCustomUIEvent of a MultitouchEventCollector;
 * when the coroutine resumes, invokeSuspend records the result and calls back into that method
 * with itself.
 */
package app.ui.tests;

import in.dortavel.diagno.core.events.custom.UIData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public MultitouchEventCollector collector;
    public UIData uiData;
    public int label;
    public final MultitouchEventCollector owner;
    public Object result;

    public SuspendContinuation(MultitouchEventCollector multitouchEventCollector, Continuation continuation) {
        super(continuation);
        this.owner = multitouchEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry; the OR below sets only the sign bit, so the low bits of label
        // keep their value.
        this.result = result;
        // High bit marks the call as a resumption
        this.label |= 0x80000000;
        return this.owner.handleCustomUIEvent(null, this);
    }
}
