package app.capture2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Holds the flow that a network-state change is published on; collectors run again on each
 * emission.
 */
public final class NetworkStateHolder {
    private final MutableSharedFlow stateFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public final MutableSharedFlow stateFlow() {
        return stateFlow;
    }
}
