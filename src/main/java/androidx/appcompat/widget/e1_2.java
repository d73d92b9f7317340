package androidx.appcompat.widget;

/**
 * R8-merged holder class: kind tells its role, y holds its one value (for a detector's frame, the
 * SparseArray of detected items by id; for a screen's binding, its root layout).
 */
public final class e1_2 {
    public final int kind;
    public Object y;

    public e1_2(int kind) {
        this.kind = kind;
    }

    public e1_2(int kind, Object y) {
        this.kind = kind;
        this.y = y;
    }

    /**
     * The settings parser: expires_at when the JSON was cached, else now plus cache_duration
     * seconds (an hour by default); max_events per session, eight by default.
     */
    public settings.Settings h(org.json.JSONObject json) {
        long expiresAt = json.has("expires_at") ? json.optLong("expires_at")
                : System.currentTimeMillis() + json.optLong("cache_duration", 3600) * 1000L;
        return new settings.Settings(expiresAt, new settings.Settings.SessionLimits(json.optInt("max_events", 8)));
    }
}
