/*
 * Detects a power-button press by watching screen state. startDiagnose gives a ScreenStateFilter a
 * reference to this controller and a new SystemEventReceiver, and registers that receiver with the
 * application using the filter's screenIntentFilter. A screen-off sets a flag, and a later
 * screen-on completes the test. On completion the receiver is unregistered and onComplete receives
 * a SUCCESS DiagnoseResult and DiagnoState.Completed. stopWatch performs the same unregistering
 * without reporting, and clearing screenListener each time makes a repeated call skip the
 * unregister.
 */
package in.dortavel.diagno.device.tests.screenlock;

import app.systemevents.SystemEventReceiver;

import kotlin.jvm.functions.Function2;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import device.screen.ScreenStateFilter;

import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class PowerButtonController extends BaseDiagnoseController {
  @NotNull
  private final Application application;
  @NotNull
  private final Function2 onComplete;
  /**
   * Null until the first start, then reused; its screenListener is non-null only while a receiver
   * registered here is still registered.
   */
  @Nullable
  private ScreenStateFilter powerButtonPressWatcher;
  /**
   * This class never clears the flag, so after one screen-off every later onScreenOn posts a
   * result.
   */
  private boolean isScreenOff;
  @NotNull
  private final String testKey;
  @NotNull
  private final String resultKey;

  public PowerButtonController(@NotNull String testKey, @NotNull Application application, @NotNull String resultKey, @NotNull Function2 onComplete) {
    super();
    this.testKey = testKey;
    this.application = application;
    this.resultKey = resultKey;
    this.onComplete = onComplete;
  }

  private final void postPowerButtonTestResult() {
    // The result carries the testKey and resultKey given at construction and is built before the
    // receiver is torn down.
    DiagnoseResult diagnoseResult = new DiagnoseResult(this.testKey, this.resultKey, TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56, null);
    ScreenStateFilter screenStateFilter = this.powerButtonPressWatcher;
    if (screenStateFilter != null) {
      Context context = this.application;
      SystemEventReceiver systemEventReceiver = screenStateFilter.screenListener;
      // Unregisters and clears the listener so that a later stopWatch finds null and does nothing.
      if (systemEventReceiver != null) {
        context.unregisterReceiver(systemEventReceiver);
        screenStateFilter.screenListener = null;
      }
    }
    // Called last, after the receiver is gone, with DiagnState.Completed as the state.
    this.onComplete.invoke(diagnoseResult, DiagnoState.Completed.INSTANCE);
  }

  private final void startButtonWatch() {
    // The filter is created once, but each call still builds and registers a new receiver on it.
    if (this.powerButtonPressWatcher == null) {
      this.powerButtonPressWatcher = new ScreenStateFilter();
    }
    ScreenStateFilter screenStateFilter = this.powerButtonPressWatcher;
    if (screenStateFilter != null) {
      // Sets the filter's back-reference to this controller before building the receiver that is
      // passed the filter.
      screenStateFilter.powerButtonController = this;
      screenStateFilter.screenListener = new SystemEventReceiver(13, screenStateFilter);
    }
    ScreenStateFilter screenStateFilter2 = this.powerButtonPressWatcher;
    if (screenStateFilter2 != null) {
      Context context = this.application;
      SystemEventReceiver systemEventReceiver = screenStateFilter2.screenListener;
      if (systemEventReceiver != null) {
        context.registerReceiver(systemEventReceiver, screenStateFilter2.screenIntentFilter);
      }
    }
  }

  @NotNull
  public final Application getApplication() {
    return this.application;
  }

  @NotNull
  public final Function2 getOnComplete() {
    return this.onComplete;
  }

  public void onScreenOff() {
    this.isScreenOff = true;
  }

  // The test passes once the screen comes back on after having been turned off.
  public void onScreenOn() {
    // For example, off then on posts a result, while an on with no earlier off leaves isScreenOff
    // false and does nothing.
    if (this.isScreenOff) {
      this.postPowerButtonTestResult();
    }
  }

  public final void startDiagnose() {
    this.startButtonWatch();
  }

  public final void stopWatch() {
    // Before startDiagnose the watcher is null, so this does nothing; otherwise it unregisters and
    // clears the listener in the same way as on success.
    ScreenStateFilter screenStateFilter = this.powerButtonPressWatcher;
    if (screenStateFilter != null) {
      Context context = this.application;
      SystemEventReceiver systemEventReceiver = screenStateFilter.screenListener;
      if (systemEventReceiver != null) {
        context.unregisterReceiver(systemEventReceiver);
        screenStateFilter.screenListener = null;
      }
    }
  }
}
