package b6;

import Y5.CrashReporter;

/**
 * Stand-in for two outside pieces R8 merged into one class: the crash-reporting service's entry (the
 * one reporter of the process) and Jetpack Compose's dimension lookup.
 */
public final class EmptyResponseEmitter {
    private static final EmptyResponseEmitter INSTANCE = new EmptyResponseEmitter();

    public final CrashReporter reporter = new CrashReporter();

    public static EmptyResponseEmitter getInstance() {
        return INSTANCE;
    }

    public static float r(androidx.compose.runtime.k_2 composer, int id) {
        return u0_2.r(composer, id);
    }
}
