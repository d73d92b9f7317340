package app.processing;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the checks of CameraX's capture processor: its state flag and its owning thread. */
public final class Checks {
    private Checks() {
    }

    public static void checkValue(AtomicBoolean flag, boolean expected) {
        if (flag.get() != expected) {
            throw new IllegalStateException("Unexpected state: " + flag.get());
        }
    }

    public static void checkThread(Thread thread) {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be called on its own thread.");
        }
    }
}
