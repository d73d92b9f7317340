package crashlytics;

import Y5.CrashReporter;

/**
 * Holds a single CrashReporter (the crash-reporting core) reference, set once at construction.
 */
public final class CrashReport {
    public final CrashReporter report;

    public CrashReport(CrashReporter report) {
        this.report = report;
    }
}
