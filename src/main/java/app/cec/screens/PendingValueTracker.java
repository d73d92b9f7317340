package app.cec.screens;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A value that is requested from any thread and applied on one: pendingValue holds the latest
 * request until the applying side takes it. currentValue is the value in force; applyUpdate brings
 * it up to date.
 */
public abstract class PendingValueTracker {
    public final AtomicReference<Integer> pendingValue = new AtomicReference<>();

    public abstract int currentValue();

    public abstract void applyUpdate();
}
