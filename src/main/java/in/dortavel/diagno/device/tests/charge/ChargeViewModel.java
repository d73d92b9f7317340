/*
 * Hooks a ChargeController into the test view model's lifecycle. The controller is created lazily
 * on the first getController call and reused afterwards. onResume and onPause wrap the incoming
 * change handler with ChargeControllerStep variants 0 and 1 before handing it to the base class.
 * onStop always stops the controller before the base stop runs. The public static run methods
 * forward to private helpers so other classes can start, stop, create or complete the controller
 * for a given model.
 */
package in.dortavel.diagno.device.tests.charge;

import kotlin.LazyKt;

import app.tnc.ActionDispatcher;

import kotlin.Lazy;
import kotlin.Unit;

import callbacks.ChargeControllerStep;
import callbacks.NoOpHandler;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChargeViewModel extends BaseTestViewModel {
    @NotNull
    private final Lazy controllerLazy = LazyKt.lazy(new ChargeControllerStep(this, 2));

    @Override
    @NotNull
    public String getResultKey() {
        return "bp";
    }

    @Override
    public void onPause(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        super.onPause(state, onEvent(onChange, new ChargeControllerStep(this, 1)));
    }

    @Override
    public void onResume(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        super.onResume(state, onEvent(onChange, new ChargeControllerStep(this, 0)));
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean cancel, @NotNull Function1 onChange) {
        // Unregistering here means a cancelled or finished test leaves no battery receivers
        // behind; stop does nothing if the controller was never started.
        this.getController().stop(this.getApplication());
        super.onStop(state, cancel, onChange);
    }

    public ChargeViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
    }
    
    private final ChargeController getController() {
        return (ChargeController) this.controllerLazy.getValue();
    }

    /**
     * Walks data model, extra data and maxCount, falling back to 1 at the first null: extra data
     * with maxCount 3 gives 3, and no loaded test model gives 1.
     */
    @Keep
    private final int getMaxCount() {
        TestModel value = (TestModel) this.getDataModel().getValue();
        if (value != null) {
            ExtraDataModel extraData = value.getExtraData();
            if (extraData != null) {
                Integer maxCount = extraData.getMaxCount();
                if (maxCount != null) {
                    return maxCount;
                }
            }
        }
        return 1;
    }

    private static final ChargeController createController(ChargeViewModel model) {
        // The controller takes the test id, the fixed "bp" result key, the max count read at
        // creation time, and an ActionDispatcher with selector 4 as its completion function.
        return new ChargeController(model.getId(), model.getResultKey(), model.getMaxCount(), new ActionDispatcher(4, model));
    }

    /**
     * Posts the result before stopping, with cancel set to TRUE and a NoOpHandler so the stop's
     * state change reaches no caller.
     */
    private static final Unit onControllerComplete(ChargeViewModel model, DiagnoseResult result, DiagnoState state) {
        model.postResult(result);
        model.onStop(state, Boolean.TRUE, new NoOpHandler(0));
        return Unit.INSTANCE;
    }

    private static final Unit ignoreStopResult(Boolean b) {
        return Unit.INSTANCE;
    }

    private static final Unit stopController(ChargeViewModel model) {
        model.getController().stop(model.getApplication());
        return Unit.INSTANCE;
    }

    private static final Unit startController(ChargeViewModel model) {
        model.getController().start(model.getApplication());
        return Unit.INSTANCE;
    }

    /**
     * Public forwarders that expose the private helpers below to code outside this class.
     */
    public static Unit runStartController(ChargeViewModel model) {
        return startController(model);
    }

    public static Unit runStopController(ChargeViewModel model) {
        return stopController(model);
    }

    public static Unit runIgnoreStopResult(Boolean b) {
        return ignoreStopResult(b);
    }

    public static ChargeController runCreateController(ChargeViewModel model) {
        return createController(model);
    }

    public static Unit runOnControllerComplete(ChargeViewModel model, DiagnoseResult result, DiagnoState state) {
        return onControllerComplete(model, result, state);
    }

}
