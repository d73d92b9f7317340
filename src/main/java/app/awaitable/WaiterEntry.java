package app.awaitable;

import kotlinx.coroutines.Waiter;

/**
 * Holds one kotlinx Waiter in a final field and shows it inside toString for debugging output.
 */
public final class WaiterEntry {
    public final Waiter waiter;

    public WaiterEntry(Waiter jobNode) {
        this.waiter = jobNode;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
