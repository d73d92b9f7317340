package settings;

/**
 * Crash-reporting settings as fetched from the server and cached: when they stop being valid, and
 * how many events one session keeps.
 */
public final class Settings {
    public final long expiresAtMillis;
    public final SessionLimits sessionLimits;

    public Settings(long expiresAtMillis, SessionLimits sessionLimits) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionLimits = sessionLimits;
    }

    /** The per-session caps. */
    public static final class SessionLimits {
        public final int maxEvents;

        public SessionLimits(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }
}
