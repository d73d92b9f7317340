/*
 * Run adds the given exception to the reporter's exception list or, with no exception, stores key
 * and value; kind is unused.
 */
package D;

import Y5.CrashReporter;

/** Stand-in for the crash-reporting service: records a non-fatal exception, or sets a custom key. */
public final class ReportTask implements Runnable {
    private final CrashReporter reporter;
    private final Throwable exception;
    private final String key;
    private final String value;

    public ReportTask(CrashReporter reporter, Throwable exception) {
        this.reporter = reporter;
        this.exception = exception;
        this.key = null;
        this.value = null;
    }

    public ReportTask(CrashReporter reporter, String key, int kind, String value) {
        this.reporter = reporter;
        this.exception = null;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        if (exception != null) {
            reporter.exceptions.add(exception);
        } else {
            reporter.customKeys.put(key, value);
        }
    }
}
