/*
 * Runs the accelerometer test by wiring a SensorDiagnoseController to this view model. The
 * controller is built on first use from the view model id, the "sacc" result key, a supplier of
 * the configured displacement and a result callback. onStart collects sensor info and then starts
 * listening. When the controller reports a result, the callback posts it and stops the test with
 * destroyOnly set, and onStop unregisters the controller from its SensorManager before delegating
 * to the base class.
 */
package in.dortavel.diagno.sensors.tests.accelerometer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;
import kotlin.Unit;

import android.app.Application;
import android.hardware.SensorManager;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sensor.SensorDiagnoseController;

public final class AccelerometerViewModel extends BaseTestViewModel {

    public AccelerometerViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);

        // LazyThreadSafetyMode.NONE builds the controller without synchronization on the first
        // getController call, which happens in start or stop.
        controller = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> createController(this, application));
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        // The start action is wrapped by onEvent around onChange; it collects sensor info before
        // it begins listening.
        super.onStart(state, onEvent(onChange, () -> {
            return startController(this);
        }));
    }

    private static Unit toUnitResult (Boolean bourdon) {
        return Unit.INSTANCE;
    }

    @Override
    public void onStop(@NotNull DiagnoState exitReason, @Nullable Boolean destroyOnly, @NotNull Function1 action) {
        // Calling getController here creates the controller if onStart never ran.
        SensorDiagnoseController sensorController = getController();
        // Stop listening; failures while unregistering are ignored
        try {
            // Any Throwable from reading the manager or unregistering is swallowed, so the base
            // onStop still runs.
            SensorManager manager = sensorController.sensorManager;
            if (manager != null) {
                manager.unregisterListener(sensorController);
            }
        } catch (Throwable ignored) {
        }
        super.onStop(exitReason, destroyOnly, onEvent(action, () -> {
            return emptyStopAction();
        }));

    }

    @Override
    @NotNull
    public String getResultKey() {
        return "sacc";
    }

    private static Unit emptyStopAction () {
        return Unit.INSTANCE;
    }

    private static Unit handleDiagnoseResult (@NotNull AccelerometerViewModel self,@NotNull DiagnoseResult result, @NotNull DiagnoState exitReason) {
        self.postResult(result);
        // destroyOnly is true on this path, and the action passed ignores its argument and returns
        // Unit.
        self.onStop(exitReason, true, granted -> toUnitResult((Boolean) granted));
        return Unit.INSTANCE;
    }

    private static int readDisplacement (@NotNull AccelerometerViewModel self) {
        TestModel testModel = self.getDataModel().getValue();
        // Falls back to 0 when the data model, its extra data or the displacement is missing; for
        // example, a model whose extra data has no displacement gives 0.
        int disp = (testModel != null &&
                testModel.getExtraData() != null &&
                testModel.getExtraData().getAccelerometerDisplacement() != null
        ) ? testModel.getExtraData().getAccelerometerDisplacement() : 0;

        return disp;
    }

    @NotNull
    private final Lazy<SensorDiagnoseController> controller;

    @NotNull
    private final SensorDiagnoseController getController() {
        return controller.getValue();
    }

    @NotNull
    public static SensorDiagnoseController createController(@NotNull AccelerometerViewModel self, @NotNull Application application) {
        return new SensorDiagnoseController(
                self.getId(),
                application,
                self.getResultKey(),
                () -> readDisplacement(self),
                (diagnoseResult, diagnoState) -> handleDiagnoseResult(
                        self,
                        diagnoseResult,
                        diagnoState
                )
        );
    }

    private static Unit startController(@NotNull AccelerometerViewModel self) {
        self.getController().collectSensorInfo();
        self.getController().startListening();
        return Unit.INSTANCE;
    }
}
