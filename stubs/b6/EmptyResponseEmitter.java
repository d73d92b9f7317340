package b6;

import Y5.CrashReporter;

/** Stand-in for the crash-reporting service's entry: the one reporter of the process. */
public final class EmptyResponseEmitter {
    private static final EmptyResponseEmitter INSTANCE = new EmptyResponseEmitter();

    public final CrashReporter reporter = new CrashReporter();

    public static EmptyResponseEmitter getInstance() {
        return INSTANCE;
    }
}
