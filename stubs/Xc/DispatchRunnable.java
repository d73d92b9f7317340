package Xc;

import Y5.CrashReporter;

/** Stand-in for the crash-reporting service: sets the user id the reports carry. */
public final class DispatchRunnable implements Runnable {
    private final CrashReporter reporter;
    private final String userId;

    public DispatchRunnable(int kind, CrashReporter reporter, String userId) {
        this.reporter = reporter;
        this.userId = userId;
    }

    @Override
    public void run() {
        reporter.userId = userId;
    }
}
