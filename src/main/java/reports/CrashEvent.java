package reports;

/** One non-fatal crash event of a session: when it happened, its kind and the log it carries. */
public final class CrashEvent {
    public final long timestamp;
    public final String type;
    public final String log;

    public CrashEvent(long timestamp, String type, String log) {
        this.timestamp = timestamp;
        this.type = type;
        this.log = log;
    }
}
