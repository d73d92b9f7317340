package app.awaitable;

import jobs.C0_2;

/**
 * Wraps a waiting C0_2 node. toString prints it as WaiterEB(...).
 */
public final class WaiterEntry {
    public final C0_2 waiter;

    public WaiterEntry(C0_2 jobNode) {
        this.waiter = jobNode;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
