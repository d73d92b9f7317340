package app.foreground;

/**
 * Whether the app is in the foreground: LifecycleDispatcher (id 1) sets started on the process's
 * ON_START and clears it on ON_STOP.
 */
public final class ForegroundTracker {
    public boolean started;
}
