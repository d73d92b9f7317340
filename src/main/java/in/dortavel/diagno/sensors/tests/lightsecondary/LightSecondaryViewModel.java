/*
 * Runs a secondary light-sensor test step on BaseTestViewModel, with a LightSensorTest controller
 * that is created lazily through a ControllerFactory. startTest reads the sensor info and then
 * starts listening, and onStop stops listening before the base stop logic runs. The static methods
 * receive the view model as a parameter, which lets outside objects reach its id, result key and
 * data model. handleResult posts the outcome and then calls onStop with the flag set to true.
 */
package in.dortavel.diagno.sensors.tests.lightsecondary;

import kotlin.LazyKt;

import app.camera.flow.ViewModelInvoker;

import app.diagno.camera.TestViewModelProvider;

import events.EventLambda;

import kotlin.Lazy;
import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function1;

import alerts.AlertClickHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import controllers.ControllerFactory;

import app.diagno.light.LightSensorTest;

public final class LightSecondaryViewModel extends BaseTestViewModel {

    @NotNull
    private final Lazy controller$delegate;

    public LightSecondaryViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        // The trailing 0 is passed to ControllerFactory together with this view model and the
        // application.
        this.controller$delegate = LazyKt.lazy(new ControllerFactory(this, application, 0));
    }

    public static Unit onStopDone() {
        return Unit.INSTANCE;
    }

    public static Unit onStartDone() {
        return Unit.INSTANCE;
    }

    // Builds the light sensor controller on first access of the lazy delegate.
    public static LightSensorTest createController(LightSecondaryViewModel model, Application application) {
        return new LightSensorTest(model.getId(), application, model.getResultKey(), new AlertClickHandler(20, model), new EventLambda(14, model));
    }

    // Falls back to 300 when the test configuration has no displacement value.
    public static int getSensorLightDisplacement(LightSecondaryViewModel model) {
        ExtraDataModel extraData;
        Integer sensorLightDisplacement;
        TestModel value = (TestModel) model.getDataModel().getValue();
        // Returns the configured displacement only when the data model value, its extra data and
        // the displacement field are all non-null; for example a configured 80 gives 80, and a
        // null extra data gives 300.
        return (value == null || (extraData = value.getExtraData()) == null || (sensorLightDisplacement = extraData.getSensorLightDisplacement()) == null) ? 300 : sensorLightDisplacement.intValue();
    }

    public static Unit handleResult(LightSecondaryViewModel model, DiagnoseResult result, DiagnoState state) {
        // Posting comes before onStop, so the outcome is handed over before the controller stops
        // listening.
        model.postResult(result);
        model.onStop(state, Boolean.TRUE, new ViewModelInvoker(20));
        return Unit.INSTANCE;
    }

    public static Unit ignoreStopFlag(Boolean value) {
        return Unit.INSTANCE;
    }

    private final LightSensorTest getController() {
        return (LightSensorTest) this.controller$delegate.getValue();
    }

    @Override
    @NotNull
    public String getResultKey() {
        // Also passed to LightSensorTest as its result key when createController builds it.
        return "sls";
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        super.onStart(state, onEvent(onChange, new TestViewModelProvider(13)));
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean stopFlag, @NotNull Function1 onChange) {
        // If no test was ever started, this call first creates the controller and then stops it.
        getController().stopListening();
        super.onStop(state, stopFlag, onEvent(onChange, new TestViewModelProvider(14)));
    }

    public final void startTest() {
        // Sensor info comes first, then listening; both calls go to the same lazily created
        // controller.
        getController().readSensorInfo();
        getController().startListening();
    }
}
