package crashlytics;

import java.util.concurrent.Callable;

import settings.SettingsProvider;

/** Stand-in for Crashlytics' uncaught-exception task: hands the crash to the controller on its worker. */
public final class CrashHandlerTask implements Callable<Object> {
    public final CrashlyticsController controller;
    public final long timestampMillis;
    public final Throwable ex;
    public final Thread thread;
    public final SettingsProvider settingsProvider;

    public CrashHandlerTask(CrashlyticsController controller, long timestampMillis, Throwable ex, Thread thread, SettingsProvider settingsProvider) {
        this.controller = controller;
        this.timestampMillis = timestampMillis;
        this.ex = ex;
        this.thread = thread;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object call() {
        // The settings provider goes unread in this stub, unlike Crashlytics, whose crash task
        // reads settings before sending reports.
        controller.recordFatal(timestampMillis, ex, thread);
        return null;
    }
}
