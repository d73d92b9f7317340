/*
 * Serves as the app's Application subclass and also as the event logger behind the two SDK logger
 * interfaces it implements. Each logging method fetches the crash reporter from the
 * EmptyResponseEmitter singleton and passes a task to the reporter's worker executor. Any
 * Exception raised while doing so is swallowed. onCreate initialises CshTrustManager with the
 * application before attaching a LifecycleDispatcher to the process lifecycle.
 */
package in.dortavel.cec.app;

import D.ReportTask;

import app.binding3.LifecycleDispatcher;

import Xc.DispatchRunnable;

import Y5.LogTask;
import Y5.CrashReporter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;

import b6.EmptyResponseEmitter;

import in.dortavel.diagno.core.analytics.CecSdkEventLogger;
import in.dortavel.diagno.core.analytics.DiagnoSdkEventLogger;
import in.solralio.api.kotlin.security.CshTrustManager;

import java.util.Collections;
import java.util.Map;

public final class CecApplication extends Application
    implements CecSdkEventLogger, DiagnoSdkEventLogger {

  public static final int $stable = 0;

  @Override
  public void logFirebase(@NonNull String msg) {
    // Any Exception from fetching the reporter or submitting the task is dropped, so a logging
    // call never throws into the caller.
    try {
      CrashReporter reporter = EmptyResponseEmitter.getInstance().reporter;
      // Elapsed time is measured now, before queueing, so it reflects when the message was logged
      // rather than when the task later runs.
      final long elapsed = System.currentTimeMillis() - reporter.startTime;
      reporter.worker.executor.execute(new LogTask(reporter, elapsed, msg, 0));
    } catch (Exception unused) {
      // do nothing;
    }
  }

  @Override
  public void onCreate() {
    // The framework requires super.onCreate to run before the application does its own setup.
    super.onCreate();

    // Called only for its side effect. The returned instance is discarded.
    CshTrustManager.Companion.getInstance(this);

    // The process-wide lifecycle owner reports state for the whole app rather than for a single
    // activity.
    ProcessLifecycleOwner.Companion.get().getLifecycle()
        .addObserver(new LifecycleDispatcher(0, this));
  }

  @Override
  public void recordFirebaseException(@NonNull Throwable e) {
    try {
      CrashReporter reporter = EmptyResponseEmitter.getInstance().reporter;
      Map map = Collections.EMPTY_MAP;
      // The throwable itself is handed to the task unchanged.
      reporter.worker.executor.execute(new ReportTask(reporter, e));
    } catch (Exception unused) {
      // do nothing;
    }
  }

  @Override
  public void setFirebaseCustomKeys(@NonNull String key, @NonNull String value) {
    try {
      CrashReporter reporter = EmptyResponseEmitter.getInstance().reporter;
      // Key and value are passed as given, with no check for blank strings.
      reporter.worker.executor.execute(new ReportTask(reporter, key, 9, value));
    } catch (Exception unused) {
      // do nothing;
    }
  }

  @Override
  public void setFirebaseUserId(@NonNull String id) {
    try {
      CrashReporter reporter = EmptyResponseEmitter.getInstance().reporter;
      reporter.worker.executor.execute(new DispatchRunnable(2, reporter, id));
    } catch (Exception unused) {
      // do nothing;
    }
  }
}
