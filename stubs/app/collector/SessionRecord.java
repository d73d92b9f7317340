package app.collector;

/**
 * Stand-in for Firebase Sessions' SessionEvent under the name the code uses: one app-quality session
 * event, held as the JSON text it is sent as.
 */
public final class SessionRecord {
    public final String json;

    public SessionRecord(String json) {
        this.json = json;
    }
}
