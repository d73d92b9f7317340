/*
 * Drives a light-sensor test step on top of BaseTestViewModel. The constructor sets up a
 * LightSensorTest that is only created on first use. startTest asks it to read sensor info and
 * then start listening, and onStop stops listening before handing over to the base class. The
 * static helpers take the view model as an explicit argument, so objects outside the instance can
 * reach its id, result key and data model. handleResult posts a result and then stops the step
 * with the stop flag set to true.
 */
package in.dortavel.diagno.sensors.tests.light;

import kotlin.LazyKt;

import app.camera.flow.ViewModelInvoker;

import app.diagno.camera.TestViewModelProvider;

import esim.lambdas.ViewModelActionRunner;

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

import app.diagno.light.LightSensorTest;

public final class LightViewModel extends BaseTestViewModel {

    @NotNull
    private final Lazy controller$delegate;

    public LightViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        this.controller$delegate = LazyKt.lazy(new ViewModelActionRunner(29, this, application));
    }

    // Builds the light sensor controller on first access of the lazy delegate.
    public static LightSensorTest createController(LightViewModel model, Application application) {
        return new LightSensorTest(model.getId(), application, model.getResultKey(), new AlertClickHandler(19, model), new EventLambda(13, model));
    }

    public static Unit onStartDone() {
        return Unit.INSTANCE;
    }

    // Falls back to 300 when the test configuration has no displacement value.
    public static int getSensorLightDisplacement(LightViewModel model) {
        ExtraDataModel extraData;
        Integer sensorLightDisplacement;
        TestModel value = (TestModel) model.getDataModel().getValue();
        // Each link in the chain (data model value, its extra data, the displacement) may be null,
        // and any null gives the default; a model with extra data but no displacement returns 300,
        // while a configured 120 is unboxed and returned as 120.
        return (value == null || (extraData = value.getExtraData()) == null || (sensorLightDisplacement = extraData.getSensorLightDisplacement()) == null) ? 300 : sensorLightDisplacement.intValue();
    }

    public static Unit handleResult(LightViewModel model, DiagnoseResult result, DiagnoState state) {
        // The result is posted first, and only then does the stop sequence run, which also stops
        // the controller's listening.
        model.postResult(result);
        model.onStop(state, Boolean.TRUE, new ViewModelInvoker(19));
        return Unit.INSTANCE;
    }

    public static Unit ignoreStopFlag(Boolean value) {
        return Unit.INSTANCE;
    }

    private final LightSensorTest getController() {
        return (LightSensorTest) this.controller$delegate.getValue();
    }

    public static Unit onStopDone() {
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String getResultKey() {
        // This key is also handed to the LightSensorTest constructor in createController.
        return "sl";
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        super.onStart(state, onEvent(onChange, new TestViewModelProvider(11)));
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean stopFlag, @NotNull Function1 onChange) {
        // Runs on every stop, including the one started from handleResult; if the controller was
        // never used, getController creates it here just to stop it.
        getController().stopListening();
        super.onStop(state, stopFlag, onEvent(onChange, new TestViewModelProvider(10)));
    }

    public final void startTest() {
        // Info is read before listening begins; the first of these calls creates the lazy
        // controller.
        getController().readSensorInfo();
        getController().startListening();
    }
}
