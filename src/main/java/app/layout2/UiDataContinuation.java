/*
 * Carries the state of a suspended handleCustomEvent call: the resume label, the saved collector
 * and UIData, and the result handed back on resumption.
 */
package app.layout2;

import in.dortavel.diagno.core.events.custom.UIData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of MultitouchEventCollector.handleCustomEvent.
public final class UiDataContinuation extends ContinuationImpl {

    public int label;
    public MultitouchEventCollector secondCollector;
    public UIData uiData;
    public Object result;
    public final MultitouchEventCollector caller;

    public UiDataContinuation(MultitouchEventCollector caller, Continuation continuation) {
        super(continuation);
        this.caller = caller;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull Object object) {
        result = object;
        // Setting the sign bit marks the next handleCustomEvent call as a resumption; the method
        // is re-entered with a null event and this object as its continuation.
        label |= Integer.MIN_VALUE;
        return caller.handleCustomEvent(null, this);
    }
}
