/*
 * Runs a proximity-sensor test step on BaseTestViewModel, with a ProximityController that a
 * ControllerFactory creates lazily. startTest initialises the sensor and then starts the
 * diagnosis, and onStop unregisters the listener before the base stop logic runs. handleResult
 * posts a result and then stops the step with the stop flag set to true. The static helpers take
 * the view model as an argument so outside objects can build the controller and report results
 * through it.
 */
package in.dortavel.diagno.sensors.tests.proximity;

import kotlin.LazyKt;

import app.camera.flow.ViewModelInvoker;

import app.diagno.camera.TestViewModelProvider;

import events.EventLambda;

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

import controllers.ControllerFactory;

public final class ProximityViewModel extends BaseTestViewModel {

    @NotNull
    private final Lazy controller$delegate;

    public ProximityViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        this.controller$delegate = LazyKt.lazy(new ControllerFactory(this, application, 1));
    }

    // Builds the proximity controller on first access of the lazy delegate.
    public static ProximityController createController(ProximityViewModel model, Application application) {
        return new ProximityController(model.getId(), application, model.getResultKey(), new EventLambda(15, model));
    }

    public static Unit handleResult(ProximityViewModel model, DiagnoseResult result, DiagnoState state) {
        // The result is posted before onStop, which unregisters the sensor listener and then runs
        // the base stop logic.
        model.postResult(result);
        model.onStop(state, Boolean.TRUE, new ViewModelInvoker(22));
        return Unit.INSTANCE;
    }

    public static Unit ignoreStopFlag(Boolean value) {
        return Unit.INSTANCE;
    }

    private final ProximityController getController() {
        return (ProximityController) this.controller$delegate.getValue();
    }

    public static Unit onStartDone() {
        return Unit.INSTANCE;
    }

    public static Unit onStopDone() {
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String getResultKey() {
        // Also handed to ProximityController as its result key in createController.
        return "ps";
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        super.onStart(state, onEvent(onChange, new TestViewModelProvider(16)));
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean stopFlag, @NotNull Function1 onChange) {
        // This runs on every stop; if the controller was never used, getController creates it here
        // first.
        getController().unregisterListener();
        super.onStop(state, stopFlag, onEvent(onChange, new TestViewModelProvider(15)));
    }

    public final void startTest() {
        // The sensor must be initialised before the diagnosis starts; both calls go to the same
        // lazy controller.
        getController().initSensor();
        getController().startDiagnose();
    }
}
