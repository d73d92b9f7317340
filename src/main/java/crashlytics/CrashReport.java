package crashlytics;

import Y5.p_2;

/**
 * Holds a single p_2 report reference, set once at construction.
 */
public final class CrashReport {
    public final p_2 report;

    public CrashReport(p_2 report) {
        this.report = report;
    }
}
