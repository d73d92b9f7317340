package app.camera.continuation;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend calls that StateEmitContinuation and ToggleContinuation resume: emitState
 * publishes a state, toggle switches it on or off. Both take the compiled suspend form (the
 * continuation last, COROUTINE_SUSPENDED or the result returned).
 */
public interface FlowOwner {
    Object emitState(Object state, Continuation continuation);

    Object toggle(boolean enabled, Continuation continuation);
}
