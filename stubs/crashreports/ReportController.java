package crashreports;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for Crashlytics' report controller under the name the code uses (no crash reporting
 * service is rebuilt): once settings arrive, the cached reports of the session are handed to the
 * sender, and reportsReady completes.
 */
public final class ReportController {
    public final Sender reportSender;
    public final SessionInfo sessionInfo;
    public final CompletableFuture<Object> reportsReady = new CompletableFuture<>();
    public boolean prepared;

    public ReportController(Sender reportSender, SessionInfo sessionInfo) {
        this.reportSender = reportSender;
        this.sessionInfo = sessionInfo;
    }

    /** Marks the controller ready to send before its cached reports go out. */
    public static void prepare(ReportController controller) {
        controller.prepared = true;
    }

    /** Sends the cached reports of a session with the settings in force. */
    public interface Sender {
        void send(Object settings, String sessionId);
    }

    /** The session whose reports are sent. */
    public static final class SessionInfo {
        public final String id;

        public SessionInfo(String id) {
            this.id = id;
        }
    }
}
