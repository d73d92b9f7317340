/*
 * Runs a single gyroscope check as one test screen. A GyroscopeTest controller is built once, on
 * first use, from this model's id, the application context, the "sg" result key and two callbacks
 * bound to this model, and is then reused for the model's lifetime. onStartBody sets up the sensor
 * and starts listening. onStop unregisters the controller from its SensorManager and then hands
 * control to the base class. When a result arrives, resultHandler posts it and then stops the test
 * itself, so a finished reading also ends listening.
 */
package in.dortavel.diagno.sensors.tests.gyroscope;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.hardware.SensorManager;

import androidx.lifecycle.SavedStateHandle;

import esim.lambdas.ViewModelActionRunner;

import events.EventLambda;

import app.gyroscope.GyroscopeCallback;

import app.diagno.camera.TestViewModelProvider;

import exitcallbacks.ExitCallback;

import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.sensor2.GyroscopeTest;

public final class GyroscopeViewModel extends BaseTestViewModel {
    /**
     * Holds the one GyroscopeTest controller. Kotlin's lazy creates it on the first getValue call
     * and returns that same instance on every later call.
     */
    private final Lazy controllerLazy;

    /**
     * Static entry point that passes straight through to controllerFactory. The other forward
     * methods below pass through to their private counterparts in the same way.
     */
    public static GyroscopeTest forwardCreate(GyroscopeViewModel gyroscopeViewModel, Application application) {
        return controllerFactory(gyroscopeViewModel, application);
    }

    public static Unit forwardStop() {
        return onStopBody();
    }

    public static float forwardDisplacement(GyroscopeViewModel gyroscopeViewModel) {
        return displacementOf(gyroscopeViewModel);
    }

    public static Unit forwardStart(GyroscopeViewModel gyroscopeViewModel) {
        return onStartBody(gyroscopeViewModel);
    }

    public static Unit forwardBoolean(Boolean bool) {
        return booleanHandler(bool);
    }

    public static Unit forwardResult(GyroscopeViewModel gyroscopeViewModel, DiagnoseResult diagnoseResult, DiagnoState diagnoState) {
        return resultHandler(gyroscopeViewModel, diagnoseResult, diagnoState);
    }

    public GyroscopeViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        this.controllerLazy = LazyKt.lazy(new ViewModelActionRunner(25, this, application));
    }

    @Override // in.dortavel.diagno.core.viewmodels.BaseTestViewModel
    @NotNull
    public String getResultKey() {
        // This is the same key the sensor help screen gives its own gyroscope controller.
        // controllerFactory reads it here to build this screen's controller.
        return "sg";
    }

    @Override // in.dortavel.diagno.core.viewmodels.BaseTestViewModel
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // The caller's onChange is wrapped by onEvent together with a callback bound to this
        // model, and only then does the base class start the test.
        super.onStart(state, onEvent(onChange, new GyroscopeCallback(this, 1)));
    }

    @Override // in.dortavel.diagno.core.viewmodels.BaseTestViewModel
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean bool, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // Reading the controller here creates it if onStart never ran, so a stop without a start
        // still builds a controller just to unregister it.
        GyroscopeTest controller = getController();
        controller.getClass();
        // Any Throwable from fetching the manager or from unregistering is caught and ignored, so
        // super.onStop below is still reached.
        try {
            SensorManager sensorManager = controller.getSensorManager();
            // A null manager means nothing was registered, so there is nothing to remove.
            if (sensorManager != null) {
                sensorManager.unregisterListener(controller);
            }
        } catch (Throwable e) {
        }
        super.onStop(state, bool, onEvent(onChange, new TestViewModelProvider(3)));
    }

    private final GyroscopeTest getController() {
        return (GyroscopeTest) this.controllerLazy.getValue();
    }

    private static final GyroscopeTest controllerFactory(GyroscopeViewModel gyroscopeViewModel, Application application) {
        String id = gyroscopeViewModel.getId();
        Application context = application;
        String resultKey = gyroscopeViewModel.getResultKey();
        GyroscopeCallback gyroscopeCallback = new GyroscopeCallback(gyroscopeViewModel, 0);
        return new GyroscopeTest(id, context, resultKey, gyroscopeCallback, new EventLambda(11, gyroscopeViewModel));
    }

    private static final float displacementOf(GyroscopeViewModel gyroscopeViewModel) {
        float floatValue;
        Float gyroscopeDisplacement;
        // Reads the current value of the data model. If the test model, its extra data or the
        // stored displacement is null, the result falls back to 0.5f. For example, extra data
        // holding 1.2 yields 1.2f, and no test model at all yields 0.5f.
        TestModel testModel = (TestModel) gyroscopeViewModel.getDataModel().getValue();
        if (testModel != null) {
            ExtraDataModel extraData = testModel.getExtraData();
            if (extraData != null && (gyroscopeDisplacement = extraData.getGyroscopeDisplacement()) != null) {
                floatValue = gyroscopeDisplacement.floatValue();
                return floatValue;
            }
        }
        floatValue = 0.5f;
        return floatValue;
    }

    private static final Unit onStartBody(GyroscopeViewModel gyroscopeViewModel) {
        // initSensor must run before startListening. Both calls go through getController, so the
        // first of them is the one that creates the controller.
        gyroscopeViewModel.getController().initSensor();
        gyroscopeViewModel.getController().startListening();
        return Unit.INSTANCE;
    }

    private static final Unit resultHandler(GyroscopeViewModel gyroscopeViewModel, DiagnoseResult result, DiagnoState diagnoState) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(diagnoState, "state");
        // The result is posted before the stop, so it is delivered even though onStop then tears
        // listening down. Boolean.TRUE is passed on as onStop's bool argument.
        gyroscopeViewModel.postResult(result);
        gyroscopeViewModel.onStop(diagnoState, Boolean.TRUE, new ExitCallback(29));
        return Unit.INSTANCE;
    }

    private static final Unit booleanHandler(Boolean bool) {
        return Unit.INSTANCE;
    }

    private static final Unit onStopBody() {
        return Unit.INSTANCE;
    }
}
