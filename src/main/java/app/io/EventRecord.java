package app.io;

/** A recorded crash-reporting event of one session; id names that session. */
public final class EventRecord {
    public final String id;

    public EventRecord(String id) {
        this.id = id;
    }
}
