/*
 * Runs a batch of sensor checks on one help screen, driven by a list of sensor-type ids. The list
 * comes from the test model's extra data, or else a default of gyroscope, accelerometer, compass,
 * light and auto-rotation, and it is cached on the first start. Each of the four hardware checks
 * has its own lazily built controller with its own result key. onStartBody starts only the
 * controllers whose id is in the list, and onStop stops that same set, so controllers for sensors
 * outside the list are never created. Auto-rotation has no controller here; stopping it only runs
 * the registered onStopListener. Each controller's result is posted without ending the screen.
 */
package in.dortavel.diagno.sensors.tests.help;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.hardware.SensorManager;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.sensors.types.SensorTestType;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sensorhelp.DefectStatusViewHolder;
import sensorhelp.SensorCallback;
import sensorhelp.SensorControllerFactory;

import app.sensor.RotationSensorController;

import sensor.SensorDiagnoseController;

import app.diagno.light.LightSensorTest;

import app.sensor2.GyroscopeTest;

import app.diagno.camera.TestViewModelProvider;

public final class SensorHelpViewModel extends BaseTestViewModel {
    private final Lazy accelerometerControllerLazy;
    private final Lazy compassControllerLazy;
    private final Lazy gyroscopeControllerLazy;
    /**
     * Inside this class it is only ever set to false, by onStartBody; setStarted lets outside code
     * set it either way.
     */
    private boolean isStarted;
    private final Lazy lightControllerLazy;
    /**
     * Optional hook, run from onStop only when the list holds the auto-rotation id. When it is
     * null, nothing happens for auto-rotation.
     */
    private Function0 onStopListener;
    /**
     * Null until onStartBody first runs, then kept from that point on. While it is null, onStop
     * skips every sensor teardown and goes straight to the base stop.
     */
    private List<String> sensorHelpData;

    public static Unit forwardStopNoop() {
        return onStopNoop();
    }

    public static int forwardLightDisplacement(SensorHelpViewModel sensorHelpViewModel) {
        return lightDisplacementOf(sensorHelpViewModel);
    }

    public static int forwardAccelerometerDisplacement(SensorHelpViewModel sensorHelpViewModel) {
        return accelerometerDisplacementOf(sensorHelpViewModel);
    }

    public static Unit forwardStart(SensorHelpViewModel sensorHelpViewModel) {
        return onStartBody(sensorHelpViewModel);
    }

    public static LightSensorTest forwardLightFactory(Application application, SensorHelpViewModel sensorHelpViewModel) {
        return lightFactory(application, sensorHelpViewModel);
    }

    public static Unit forwardLightResult(SensorHelpViewModel sensorHelpViewModel, DiagnoseResult diagnoseResult, DiagnoState diagnoState) {
        return lightResultHandler(sensorHelpViewModel, diagnoseResult, diagnoState);
    }

    public static SensorDiagnoseController forwardAccelerometerFactory(Application application, SensorHelpViewModel sensorHelpViewModel) {
        return accelerometerFactory(application, sensorHelpViewModel);
    }

    public static Unit forwardAccelerometerResult(SensorHelpViewModel sensorHelpViewModel, DiagnoseResult diagnoseResult, DiagnoState diagnoState) {
        return accelerometerResultHandler(sensorHelpViewModel, diagnoseResult, diagnoState);
    }

    public static GyroscopeTest forwardGyroscopeFactory(Application application, SensorHelpViewModel sensorHelpViewModel) {
        return gyroscopeFactory(application, sensorHelpViewModel);
    }

    public static float forwardGyroscopeDisplacement(SensorHelpViewModel sensorHelpViewModel) {
        return gyroscopeDisplacementOf(sensorHelpViewModel);
    }

    public static RotationSensorController forwardCompassFactory(Application application, SensorHelpViewModel sensorHelpViewModel) {
        return compassFactory(application, sensorHelpViewModel);
    }

    public static int forwardCompassAzimuth(SensorHelpViewModel sensorHelpViewModel) {
        return compassAzimuthOf(sensorHelpViewModel);
    }

    public static Unit forwardCompassResult(SensorHelpViewModel sensorHelpViewModel, DiagnoseResult diagnoseResult, DiagnoState diagnoState) {
        return compassResultHandler(sensorHelpViewModel, diagnoseResult, diagnoState);
    }

    public static Unit forwardGyroscopeResult(SensorHelpViewModel sensorHelpViewModel, DiagnoseResult diagnoseResult, DiagnoState diagnoState) {
        return gyroscopeResultHandler(sensorHelpViewModel, diagnoseResult, diagnoState);
    }

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    public final void onStopListener(@Nullable Function0 onStopListener) {
        this.onStopListener = onStopListener;
    }

    public final boolean isStarted() {
        return this.isStarted;
    }

    public final void setStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }

    public SensorHelpViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        // Each lazy builds its controller on its first getValue call. The private getters are only
        // reached inside list membership checks, so a sensor missing from the list never gets a
        // controller built.
        this.gyroscopeControllerLazy = LazyKt.lazy(new SensorControllerFactory(application, this, 0));
        this.accelerometerControllerLazy = LazyKt.lazy(new SensorControllerFactory(application, this, 1));
        this.compassControllerLazy = LazyKt.lazy(new SensorControllerFactory(application, this, 2));
        this.lightControllerLazy = LazyKt.lazy(new SensorControllerFactory(application, this, 3));
    }

    @Override // in.dortavel.diagno.core.viewmodels.BaseTestViewModel
    @NotNull
    public String getResultKey() {
        // The screen-level key is empty because each controller carries its own key: "sg", "sacc",
        // "scom" or "sl".
        return "";
    }

    @NotNull
    public final List<String> getSensorData() {
        // The default list is used only when the test model, its extra data or the stored help
        // list is null. An empty stored list is returned as it is, and that then starts and stops
        // no sensors.
        List<String> sensorHelpData;
        TestModel testModel = (TestModel) getDataModel().getValue();
        ExtraDataModel extraData = testModel != null ? testModel.getExtraData() : null;
        return (extraData == null || (sensorHelpData = extraData.getSensorHelpData()) == null) ? CollectionsKt.listOf(new String[]{SensorTestType.GYROSCOPE.getId(), SensorTestType.ACCELEROMETER.getId(), SensorTestType.COMPASS.getId(), SensorTestType.LIGHT.getId(), SensorTestType.AUTO_ROTATION.getId()}) : sensorHelpData;
    }

    @Override // in.dortavel.diagno.core.viewmodels.BaseTestViewModel
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // The caller's onChange is wrapped by onEvent together with a callback bound to this model
        // before the base class starts.
        super.onStart(state, onEvent(onChange, new SensorCallback(this, 2)));
    }

    @Override // in.dortavel.diagno.core.viewmodels.BaseTestViewModel
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean bool, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // Teardown runs in a fixed order: gyroscope, accelerometer, compass, light, then the
        // auto-rotation hook. Each step is guarded by its own membership test on the cached list.
        List<String> sensorHelpData = this.sensorHelpData;
        if (sensorHelpData != null) {
            if (sensorHelpData.contains(SensorTestType.GYROSCOPE.getId())) {
                GyroscopeTest gyroscopeController = getGyroscopeController();
                gyroscopeController.getClass();
                // Any Throwable from the manager lookup or from unregistering is caught and
                // ignored, so the remaining sensors and super.onStop are still reached.
                try {
                    SensorManager sensorManager = gyroscopeController.getSensorManager();
                    if (sensorManager != null) {
                        sensorManager.unregisterListener(gyroscopeController);
                    }
                } catch (Throwable e) {
                }
            }
            List<String> sensorHelpData1 = this.sensorHelpData;
            // The field is read again before each check. The not-null check holds because nothing
            // in this method clears the field after the first test.
            Intrinsics.checkNotNull(sensorHelpData1);
            if (sensorHelpData1.contains(SensorTestType.ACCELEROMETER.getId())) {
                SensorDiagnoseController accelerometerController = getAccelerometerController();
                accelerometerController.getClass();
                try {
                    // The accelerometer controller exposes its manager as a field, not through a
                    // getter. A null manager means there is nothing to unregister.
                    SensorManager sensorManager = accelerometerController.sensorManager;
                    if (sensorManager != null) {
                        sensorManager.unregisterListener(accelerometerController);
                    }
                } catch (Throwable e) {
                }
            }
            List<String> sensorHelpData2 = this.sensorHelpData;
            Intrinsics.checkNotNull(sensorHelpData2);
            if (sensorHelpData2.contains(SensorTestType.COMPASS.getId())) {
                // The compass and light controllers stop through their own stopListening calls
                // instead of a direct unregister here.
                getCompassController().stopListening();
            }
            List<String> sensorHelpData3 = this.sensorHelpData;
            Intrinsics.checkNotNull(sensorHelpData3);
            if (sensorHelpData3.contains(SensorTestType.LIGHT.getId())) {
                getLightController().stopListening();
            }
            List<String> sensorHelpData4 = this.sensorHelpData;
            Intrinsics.checkNotNull(sensorHelpData4);
            if (sensorHelpData4.contains(SensorTestType.AUTO_ROTATION.getId())) {
                // Stopping auto-rotation means only running the outside hook, because this class
                // holds no controller for it.
                Function0 onStopListener = this.onStopListener;
                if (onStopListener != null) {
                    onStopListener.invoke();
                }
            }
        }
        // The base stop runs after all sensor teardown, whatever the list holds and whether or not
        // the list was ever loaded.
        super.onStop(state, bool, onEvent(onChange, new TestViewModelProvider(4)));
    }

    private final SensorDiagnoseController getAccelerometerController() {
        return (SensorDiagnoseController) this.accelerometerControllerLazy.getValue();
    }

    private final RotationSensorController getCompassController() {
        return (RotationSensorController) this.compassControllerLazy.getValue();
    }

    private final GyroscopeTest getGyroscopeController() {
        return (GyroscopeTest) this.gyroscopeControllerLazy.getValue();
    }

    private final LightSensorTest getLightController() {
        return (LightSensorTest) this.lightControllerLazy.getValue();
    }

    private static final SensorDiagnoseController accelerometerFactory(Application application, SensorHelpViewModel sensorHelpViewModel) {
        // Built with the accelerometer type id, the "sacc" key and two callbacks bound to this
        // model. It is created only on the first getAccelerometerController call.
        return new SensorDiagnoseController(SensorTestType.ACCELEROMETER.getId(), application, "sacc", new SensorCallback(sensorHelpViewModel, 0), new DefectStatusViewHolder(sensorHelpViewModel, 0));
    }

    private static final int accelerometerDisplacementOf(SensorHelpViewModel sensorHelpViewModel) {
        ExtraDataModel extraData;
        // Returns the stored accelerometer displacement, or 0 when the test model, its extra data
        // or the value is null. For example, a stored 4 returns 4.
        TestModel testModel = (TestModel) sensorHelpViewModel.getDataModel().getValue();
        if (testModel != null && (extraData = testModel.getExtraData()) != null) {
            Integer accelerometerDisplacement = extraData.getAccelerometerDisplacement();
            if (accelerometerDisplacement != null) {
                return accelerometerDisplacement.intValue();
            }
        }
        return 0;
    }

    private static final Unit accelerometerResultHandler(SensorHelpViewModel sensorHelpViewModel, DiagnoseResult result, DiagnoState diagnoState) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Posts the result and stops nothing, unlike the standalone gyroscope screen. The state
        // argument is checked for null but never read.
        Intrinsics.checkNotNullParameter(diagnoState, "<unused var>");
        sensorHelpViewModel.postResult(result);
        return Unit.INSTANCE;
    }

    private static final RotationSensorController compassFactory(Application application, SensorHelpViewModel sensorHelpViewModel) {
        Application context = application;
        // The compass controller uses the compass type id and the "scom" key.
        return new RotationSensorController(SensorTestType.COMPASS.getId(), context, "scom", new SensorCallback(sensorHelpViewModel, 4), new DefectStatusViewHolder(sensorHelpViewModel, 3));
    }

    private static final int compassAzimuthOf(SensorHelpViewModel sensorHelpViewModel) {
        int intValue;
        // The azimuth falls back to 0 when any link in the chain is null. For example, a stored
        // 270 returns 270.
        TestModel testModel = (TestModel) sensorHelpViewModel.getDataModel().getValue();
        if (testModel != null) {
            ExtraDataModel extraData = testModel.getExtraData();
            if (extraData != null) {
                Integer compassAzimut = extraData.getCompassAzimut();
                if (compassAzimut != null) {
                    intValue = compassAzimut.intValue();
                    return intValue;
                }
            }
        }
        intValue = 0;
        return intValue;
    }

    private static final Unit compassResultHandler(SensorHelpViewModel sensorHelpViewModel, DiagnoseResult result, DiagnoState diagnoState) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(diagnoState, "<unused var>");
        sensorHelpViewModel.postResult(result);
        return Unit.INSTANCE;
    }

    private static final GyroscopeTest gyroscopeFactory(Application application, SensorHelpViewModel sensorHelpViewModel) {
        String id = SensorTestType.GYROSCOPE.getId();
        Application context = application;
        // Uses the same "sg" key as the standalone gyroscope screen, but the id here is the
        // gyroscope type id rather than this model's id.
        return new GyroscopeTest(id, context, "sg", new SensorCallback(sensorHelpViewModel, 1), new DefectStatusViewHolder(sensorHelpViewModel, 1));
    }

    private static final float gyroscopeDisplacementOf(SensorHelpViewModel sensorHelpViewModel) {
        float floatValue;
        Float gyroscopeDisplacement;
        ExtraDataModel extraData;
        TestModel testModel = (TestModel) sensorHelpViewModel.getDataModel().getValue();
        // Uses the same fallback as the standalone gyroscope screen: 0.5f unless a displacement is
        // stored. For example, a stored 0.8 yields 0.8f.
        if (testModel != null && (extraData = testModel.getExtraData()) != null && (gyroscopeDisplacement = extraData.getGyroscopeDisplacement()) != null) {
            floatValue = gyroscopeDisplacement.floatValue();
            return floatValue;
        }
        floatValue = 0.5f;
        return floatValue;
    }

    private static final Unit gyroscopeResultHandler(SensorHelpViewModel sensorHelpViewModel, DiagnoseResult result, DiagnoState diagnoState) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(diagnoState, "<unused var>");
        // Like the other handlers here, it only posts the result and leaves the remaining sensors
        // running.
        sensorHelpViewModel.postResult(result);
        return Unit.INSTANCE;
    }

    private static final LightSensorTest lightFactory(Application application, SensorHelpViewModel sensorHelpViewModel) {
        // The light controller uses the light type id and the "sl" key.
        return new LightSensorTest(SensorTestType.LIGHT.getId(), application, "sl", new SensorCallback(sensorHelpViewModel, 3), new DefectStatusViewHolder(sensorHelpViewModel, 2));
    }

    private static final Unit lightResultHandler(SensorHelpViewModel sensorHelpViewModel, DiagnoseResult result, DiagnoState diagnoState) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(diagnoState, "<unused var>");
        // Posts only. Stopping the light sensor happens in onStop.
        sensorHelpViewModel.postResult(result);
        return Unit.INSTANCE;
    }

    private static final int lightDisplacementOf(SensorHelpViewModel sensorHelpViewModel) {
        int intValue;
        // The light default is 300 rather than 0. A stored 150 returns 150, and a missing test
        // model returns 300.
        TestModel testModel = (TestModel) sensorHelpViewModel.getDataModel().getValue();
        if (testModel != null) {
            ExtraDataModel extraData = testModel.getExtraData();
            if (extraData != null) {
                Integer sensorLightDisplacement = extraData.getSensorLightDisplacement();
                if (sensorLightDisplacement != null) {
                    intValue = sensorLightDisplacement.intValue();
                    return intValue;
                }
            }
        }
        intValue = 300;
        return intValue;
    }

    private static final Unit onStartBody(SensorHelpViewModel sensorHelpViewModel) {
        // isStarted is cleared on every start, including repeated starts.
        sensorHelpViewModel.isStarted = false;
        // The list is fetched only once. Later changes to the data model are not picked up by
        // later starts or by onStop.
        if (sensorHelpViewModel.sensorHelpData == null) {
            sensorHelpViewModel.sensorHelpData = sensorHelpViewModel.getSensorData();
        }
        List<String> sensorHelpData = sensorHelpViewModel.sensorHelpData;
        if (sensorHelpData != null) {
            if (sensorHelpData.contains(SensorTestType.GYROSCOPE.getId())) {
                // Sensors start in the order gyroscope, accelerometer, compass, light. Each one
                // runs its own setup call before startListening, and the first getter call is what
                // creates that controller.
                sensorHelpViewModel.getGyroscopeController().initSensor();
                sensorHelpViewModel.getGyroscopeController().startListening();
            }
            List<String> sensorHelpData1 = sensorHelpViewModel.sensorHelpData;
            Intrinsics.checkNotNull(sensorHelpData1);
            if (sensorHelpData1.contains(SensorTestType.ACCELEROMETER.getId())) {
                sensorHelpViewModel.getAccelerometerController().collectSensorInfo();
                sensorHelpViewModel.getAccelerometerController().startListening();
            }
            List<String> sensorHelpData2 = sensorHelpViewModel.sensorHelpData;
            Intrinsics.checkNotNull(sensorHelpData2);
            if (sensorHelpData2.contains(SensorTestType.COMPASS.getId())) {
                sensorHelpViewModel.getCompassController().initSensors();
                sensorHelpViewModel.getCompassController().startListening();
            }
            List<String> sensorHelpData3 = sensorHelpViewModel.sensorHelpData;
            Intrinsics.checkNotNull(sensorHelpData3);
            if (sensorHelpData3.contains(SensorTestType.LIGHT.getId())) {
                // The light controller reads its sensor info before listening, matching how the
                // accelerometer collects its info first.
                sensorHelpViewModel.getLightController().readSensorInfo();
                sensorHelpViewModel.getLightController().startListening();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit onStopNoop() {
        return Unit.INSTANCE;
    }
}
