package app.cec.screens;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Thread factory of the two-thread work pool (kind 1): plain non-daemon threads.
 */
public final class QuadTo implements ThreadFactory {
    public final int kind;
    private final ThreadFactory threads = Executors.defaultThreadFactory();

    public QuadTo(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return this.threads.newThread(runnable);
    }
}
