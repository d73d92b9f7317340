// Stand-in for Firebase Crashlytics' session reporting (moved here by R8): a non-fatal event is
// persisted through its session event cache (StatusSendTask's default type).
package androidx.appcompat.widget;

public class NonFatalEventLogger {
    public Object eventCache;
}
