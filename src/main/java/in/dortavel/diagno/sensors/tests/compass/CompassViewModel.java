package in.dortavel.diagno.sensors.tests.compass;

import app.sensor.RotationSensorController;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.sensors.types.SensorTestType;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Compass test. The user turns the phone; a RotationSensorController reads the accelerometer and
 * the magnetic field and reports under the "scom" key once the turn passes the configured azimuth.
 */
public final class CompassViewModel extends BaseTestViewModel {
    @NotNull
    private final Lazy<RotationSensorController> controller;

    public CompassViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        // Built on the first getController() call, capturing getId() and getResultKey() then.
        controller = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> createCompassController(this, application));
    }

    @NotNull
    private RotationSensorController getController() {
        return controller.getValue();
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        super.onStart(state, onEvent(onChange, () -> startController(this)));
    }

    @Override
    public void onStop(@NotNull DiagnoState exitReason, @Nullable Boolean destroyOnly, @NotNull Function1 action) {
        // The sensors are released before super.onStop runs.
        getController().stopListening();
        super.onStop(exitReason, destroyOnly, action);
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "scom";
    }

    /**
     * The azimuth the turn must pass; 0 when the model or its extra data has none.
     */
    private static int readAzimuth(@NotNull CompassViewModel self) {
        TestModel testModel = self.getDataModel().getValue();
        if (testModel == null || testModel.getExtraData() == null || testModel.getExtraData().getCompassAzimut() == null) {
            return 0;
        }
        return testModel.getExtraData().getCompassAzimut();
    }

    /**
     * Posts the result, then stops.
     */
    private static Unit handleResult(@NotNull CompassViewModel self, @NotNull DiagnoseResult result, @NotNull DiagnoState state) {
        self.postResult(result);
        self.onStop(state, true, granted -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    private static Unit startController(@NotNull CompassViewModel self) {
        self.getController().initSensors();
        self.getController().startListening();
        return Unit.INSTANCE;
    }

    @NotNull
    public static RotationSensorController createCompassController(@NotNull CompassViewModel self, @NotNull Application application) {
        return new RotationSensorController(SensorTestType.COMPASS.getId(), application, self.getResultKey(),
                () -> readAzimuth(self), (result, state) -> handleResult(self, result, state));
    }
}
