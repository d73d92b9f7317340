package crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.task.serial.SerialExecutor;

/**
 * Stand-in for Crashlytics' controller: crash handling runs in order on its background worker, and
 * each fatal crash handed to it is kept and logged (no report is sent anywhere).
 */
public final class CrashlyticsController {
    /** Stand-in for Crashlytics' background worker: the serial executor its work is chained on. */
    public static final class BackgroundWorker {
        public final SerialExecutor executor = new SerialExecutor(Executors.newSingleThreadExecutor());
    }

    public final BackgroundWorker backgroundWorker = new BackgroundWorker();
    public final List<Throwable> fatalCrashes = new ArrayList<>();

    public synchronized void recordFatal(long timestampMillis, Throwable ex, Thread thread) {
        fatalCrashes.add(ex);
        Log.e("FirebaseCrashlytics", "Fatal crash at " + timestampMillis + " on thread " + thread.getName(), ex);
    }
}
