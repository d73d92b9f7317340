/*
 * Runs the recent-apps-button diagnostic as a view model on top of BaseTestViewModel, under the
 * result key "rb". A lazily built AppViewModel controller holds the test id and that key.
 * onStartEvent gives the controller a fresh TestSessionState and registers the session's
 * SystemEventReceiver with the application. onControllerResult posts a result and then stops the
 * test. onStop unregisters the receiver before calling the base stop, so start and stop
 * communicate only through the session kept on the controller.
 */
package in.dortavel.diagno.device.tests.recentbutton;

import handlers.AlertActionLambda;
import dispatch.ContextModelClickHandler;

import kotlin.LazyKt;

import app.tnc.ActionDispatcher;

import app.systemevents.SystemEventReceiver;

import devicereport.ScreenFactory;

import app.flow.TestSessionState;

import callbacks.StopCallback;

import kotlin.Lazy;
import kotlin.Unit;

import android.app.Application;
import android.content.IntentFilter;

import androidx.lifecycle.SavedStateHandle;

import app.context.ContextHolder;

import app.viewmodel.AppViewModel;

import controllers.BaseDiagnoViewModel;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecentButtonViewModel extends BaseTestViewModel {
  @NotNull
  private final Lazy controller$delegate;

  public RecentButtonViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
    super(application, savedStateHandle);
    this.controller$delegate = LazyKt.lazy(new ContextModelClickHandler(10, this, application));
  }

  /**
   * Posts the result before stopping, so the result goes out before onStop tears the receiver
   * down; the stop passes TRUE as ignoreFlag.
   */
  private static final Unit controller_delegate$lambda$2$lambda$1(RecentButtonViewModel recentButtonViewModel, DiagnoseResult diagnoseResult, DiagnoState diagnoState) {
    recentButtonViewModel.postResult(diagnoseResult);
    recentButtonViewModel.onStop(diagnoState, Boolean.TRUE, new StopCallback(15));
    return Unit.INSTANCE;
  }

  /**
   * Takes a Boolean it never reads and returns Unit.
   */
  private static final Unit controller_delegate$lambda$2$lambda$1$lambda$0(Boolean bl) {
    return Unit.INSTANCE;
  }

  private static final AppViewModel controller_delegate$lambda$2(RecentButtonViewModel recentButtonViewModel, Application application) {
    // The ContextHolder receives the id and getResultKey(), here "rb", along with an
    // ActionDispatcher bound to this view model.
    AppViewModel appViewModel = new AppViewModel(application, new ContextHolder(recentButtonViewModel.getId(), recentButtonViewModel.getResultKey(), 5, new ActionDispatcher(9, recentButtonViewModel)));
    return appViewModel;
  }

  /**
   * The controller is created on the first call, which may come from onStop if the test was never
   * started.
   */
  private final AppViewModel getController() {
    return (AppViewModel)this.controller$delegate.getValue();
  }

  private static final Unit onStart$lambda$3(RecentButtonViewModel recentButtonViewModel) {
    // Attach a fresh session to the controller and register its receiver.
    BaseDiagnoViewModel controller = recentButtonViewModel.getController();
    // The fresh session is built from the controller's application, replaces any earlier session
    // on the controller, and is given the controller's listener before its receiver is built.
    TestSessionState testSessionState = new TestSessionState(controller.application);
    controller.session = testSessionState;
    testSessionState.holder = controller.listener;
    testSessionState.receiver = new SystemEventReceiver(15, testSessionState);
    // Reads the session back from the controller, which yields the one just stored, and registers
    // its receiver against its context and filter.
    TestSessionState session = recentButtonViewModel.getController().session;
    if (session != null) {
      SystemEventReceiver systemEventReceiver = (SystemEventReceiver)session.receiver;
      if (systemEventReceiver != null) {
        ((Application)session.context).registerReceiver(systemEventReceiver, (IntentFilter)session.filter);
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * Returns Unit with no other effect.
   */
  private static final Unit onStop$lambda$4() {
    return Unit.INSTANCE;
  }

  // Static entry points used by the shared lambda classes.
  public static Unit onResultStopEvent(Boolean bl) {
    return controller_delegate$lambda$2$lambda$1$lambda$0(bl);
  }

  public static Unit onControllerResult(RecentButtonViewModel recentButtonViewModel, DiagnoseResult diagnoseResult, DiagnoState diagnoState) {
    return controller_delegate$lambda$2$lambda$1(recentButtonViewModel, diagnoseResult, diagnoState);
  }

  public static Unit onStopEvent() {
    return onStop$lambda$4();
  }

  public static Unit onStartEvent(RecentButtonViewModel recentButtonViewModel) {
    return onStart$lambda$3(recentButtonViewModel);
  }

  public static AppViewModel createController(RecentButtonViewModel recentButtonViewModel, Application application) {
    return controller_delegate$lambda$2(recentButtonViewModel, application);
  }

  @Override
  @NotNull
  public String getResultKey() {
    // The base class sees this key through the override, and createController also places it into
    // the controller's context.
    return "rb";
  }

  @Override
  public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
    // onEvent wraps onChange with this test's AlertActionLambda before the base class starts the
    // test.
    super.onStart(state, this.onEvent(onChange, new AlertActionLambda(9, this)));
  }

  @Override
  public void onStop(@NotNull DiagnoState state, @Nullable Boolean ignoreFlag, @NotNull Function1 onChange) {
    // With no session yet, as when stop comes before any start, the unregister step below is
    // skipped.
    TestSessionState testSessionState = this.getController().session;
    if (testSessionState != null) {
      SystemEventReceiver systemEventReceiver = (SystemEventReceiver)testSessionState.receiver;
      // Unregisters only a receiver the session still holds, then nulls it so a repeated onStop
      // does not call unregisterReceiver again; Android throws IllegalArgumentException for a
      // receiver that is not registered.
      if (systemEventReceiver != null) {
        ((Application)testSessionState.context).unregisterReceiver(systemEventReceiver);
        testSessionState.receiver = null;
      }
    }
    // The receiver is removed first, then the base stop runs with ScreenFactory(15) wrapped around
    // onChange by onEvent.
    super.onStop(state, ignoreFlag, this.onEvent(onChange, (kotlin.jvm.functions.Function0) new ScreenFactory(15)));
  }

  /** The empty event action this test passes to the base view model (ScreenFactory 15). */
  public static Unit noOp() {
    return Unit.INSTANCE;
  }
}
