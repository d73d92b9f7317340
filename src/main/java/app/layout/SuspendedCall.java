/*
 * Stores the resume value and call state for a suspended handleCustomEvent so that call can
 * continue later.
 */
package app.layout;

import in.dortavel.diagno.core.events.custom.UIData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation used by {@link SecondaryEventCollector#handleCustomEvent}.
 */
public final class SuspendedCall extends ContinuationImpl {

    public final SecondaryEventCollector target;
    public int              state;
    public Object           result;
    public UIData           uiData;
    public SecondaryEventCollector owner;

    public SuspendedCall(SecondaryEventCollector target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Records the result, sets the top bit of state, then re-enters handleCustomEvent with
        // null for the event and this object as the continuation, so the call continues from the
        // fields saved here.
        this.state |= 0x80000000;
        return target.handleCustomEvent(null, this);
    }
}
