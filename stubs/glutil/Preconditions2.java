package glutil;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for CameraX's GL utility checks: a renderer's initialised state and its GL thread. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void checkInitialized(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (glThread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
