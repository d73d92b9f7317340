package Y5;

/** Stand-in for the crash-reporting service: writes one log line, stamped with its elapsed time. */
public final class LogTask implements Runnable {
    private final CrashReporter reporter;
    private final long elapsed;
    private final String message;

    public LogTask(CrashReporter reporter, long elapsed, String message, int kind) {
        this.reporter = reporter;
        this.elapsed = elapsed;
        this.message = message;
    }

    @Override
    public void run() {
        reporter.logs.add(elapsed + " " + message);
    }
}
