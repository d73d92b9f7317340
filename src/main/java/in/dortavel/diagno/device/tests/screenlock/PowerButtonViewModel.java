/*
 * Runs the power-button test as a view model under the result key "pb" and leaves the screen
 * watching to a lazily built PowerButtonController. The controller is created with this view
 * model's id, the application, the key and an ActionDispatcher as its onComplete callback.
 * onStartEvent starts the controller's watch. onControllerResult posts a result and then stops the
 * test. onStop calls stopWatch on the controller before the base class stop runs.
 */
package in.dortavel.diagno.device.tests.screenlock;

import handlers.AlertActionLambda;
import dispatch.ContextModelClickHandler;

import kotlin.LazyKt;

import app.tnc.ActionDispatcher;

import devicereport.ScreenFactory;

import callbacks.StopCallback;

import kotlin.Lazy;
import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PowerButtonViewModel extends BaseTestViewModel {
  /**
   * Kotlin's lazy builds the controller on the first getValue and returns that instance
   * afterwards, so start and stop reach the same watcher.
   */
  @NotNull
  private final Lazy controller$delegate;

  public PowerButtonViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
    super(application, savedStateHandle);
    this.controller$delegate = LazyKt.lazy(new ContextModelClickHandler(12, this, application));
  }

  /**
   * Posts the result before calling onStop, which then ends the controller's watch; ignoreFlag is
   * passed as TRUE.
   */
  private static final Unit controller_delegate$lambda$2$lambda$1(PowerButtonViewModel powerButtonViewModel, DiagnoseResult diagnoseResult, DiagnoState diagnoState) {
    powerButtonViewModel.postResult(diagnoseResult);
    powerButtonViewModel.onStop(diagnoState, Boolean.TRUE, new StopCallback(20));
    return Unit.INSTANCE;
  }

  /**
   * Returns Unit and ignores its Boolean.
   */
  private static final Unit controller_delegate$lambda$2$lambda$1$lambda$0(Boolean bl) {
    return Unit.INSTANCE;
  }

  private static final PowerButtonController controller_delegate$lambda$2(PowerButtonViewModel powerButtonViewModel, Application application) {
    // The arguments follow the controller's order: test key, application, result key ("pb"), then
    // the ActionDispatcher used as onComplete.
    PowerButtonController powerButtonController = new PowerButtonController(powerButtonViewModel.getId(), application, powerButtonViewModel.getResultKey(), new ActionDispatcher(11, powerButtonViewModel));
    return powerButtonController;
  }

  /**
   * The first call creates the controller, so calling it from onStop before any start creates a
   * controller that has no watcher.
   */
  private final PowerButtonController getController() {
    return (PowerButtonController)this.controller$delegate.getValue();
  }

  private static final Unit onStart$lambda$3(PowerButtonViewModel powerButtonViewModel) {
    // Registers the screen receiver; calling this again registers another receiver on the same
    // filter.
    powerButtonViewModel.getController().startDiagnose();
    return Unit.INSTANCE;
  }

  private static final Unit onStop$lambda$4() {
    // Returns Unit with no other effect.
    return Unit.INSTANCE;
  }

  // Static entry points used by the shared lambda classes.
  public static Unit onResultStopEvent(Boolean bl) {
    return controller_delegate$lambda$2$lambda$1$lambda$0(bl);
  }

  public static Unit onStartEvent(PowerButtonViewModel powerButtonViewModel) {
    return onStart$lambda$3(powerButtonViewModel);
  }

  public static Unit onControllerResult(PowerButtonViewModel powerButtonViewModel, DiagnoseResult diagnoseResult, DiagnoState diagnoState) {
    return controller_delegate$lambda$2$lambda$1(powerButtonViewModel, diagnoseResult, diagnoState);
  }

  public static Unit onStopEvent() {
    return onStop$lambda$4();
  }

  public static PowerButtonController createController(PowerButtonViewModel powerButtonViewModel, Application application) {
    return controller_delegate$lambda$2(powerButtonViewModel, application);
  }

  @Override
  @NotNull
  public String getResultKey() {
    // The base class reads this key through the override, and createController passes it to the
    // controller as its result key.
    return "pb";
  }

  @Override
  public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
    // onEvent wraps onChange with this test's AlertActionLambda before the base start runs.
    super.onStart(state, this.onEvent(onChange, new AlertActionLambda(12, this)));
  }

  @Override
  public void onStop(@NotNull DiagnoState state, @Nullable Boolean ignoreFlag, @NotNull Function1 onChange) {
    // stopWatch unregisters only while the filter still holds a receiver; after a success that
    // already removed it, or before any start, this call changes nothing.
    this.getController().stopWatch();
    // The watch is ended before the base stop runs, and ScreenFactory(16) is the event action
    // wrapped around onChange.
    super.onStop(state, ignoreFlag, this.onEvent(onChange, (kotlin.jvm.functions.Function0) new ScreenFactory(16)));
  }

  /** The empty event action this test passes to the base view model (ScreenFactory 16). */
  public static Unit noOp() {
    return Unit.INSTANCE;
  }
}
