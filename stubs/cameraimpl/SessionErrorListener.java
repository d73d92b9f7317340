package cameraimpl;

/** Stand-in for CameraX's SessionConfig.ErrorListener: told when the session built from a config fails (a surface closed). */
public interface SessionErrorListener {
    void handleEvent(SessionConfig config);
}
