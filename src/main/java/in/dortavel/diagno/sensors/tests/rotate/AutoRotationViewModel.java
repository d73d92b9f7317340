/*
 * Backs an auto-rotation test step. It reads the full-screen message and the test duration from
 * the test's extra data, and falls back to defaults when these are absent. An isStarted flag is
 * set through setStarted and cleared by the start event handler, clearStarted. An optional stop
 * listener, registered with onStopListener, is invoked on each stop before the base stop logic
 * runs.
 */
package in.dortavel.diagno.sensors.tests.rotate;

import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import alerts.AlertClickHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rotation.AutoRotationCompanion;

public final class AutoRotationViewModel extends BaseTestViewModel {
    /**
     * Fallback duration in milliseconds (5000, five seconds), returned when no duration is
     * configured.
     */
    public static final long DEFAULT_DURATION = 5000;
    @NotNull
    public static final AutoRotationCompanion Companion = new AutoRotationCompanion();
    private boolean isStarted;
    @Nullable
    private Function0 onStopListener;

    public AutoRotationViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
    }

    // Start event handler: resets the started flag.
    public static Unit clearStarted(AutoRotationViewModel model) {
        model.isStarted = false;
        return Unit.INSTANCE;
    }

    @Nullable
    public final String getFullScreenMsg() {
        ExtraDataModel extraData;
        TestModel testModel = (TestModel) getDataModel().getValue();
        // Returns null when there is no data model value or no extra data; otherwise it returns
        // the extra data's message, which may itself be null.
        if (testModel == null || (extraData = testModel.getExtraData()) == null) {
            return null;
        }
        return extraData.getFullScreenMsg();
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "ar";
    }

    public final long getTestDurationInMillis() {
        ExtraDataModel extraData;
        Long testDurationInMillis;
        TestModel testModel = (TestModel) getDataModel().getValue();
        // A configured 8000 returns 8000; a missing model, extra data or duration returns
        // DEFAULT_DURATION, 5000.
        return (testModel == null || (extraData = testModel.getExtraData()) == null || (testDurationInMillis = extraData.getTestDurationInMillis()) == null) ? DEFAULT_DURATION : testDurationInMillis.longValue();
    }

    public final boolean isStarted() {
        return this.isStarted;
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        // The caller's onChange is wrapped by onEvent together with an AlertClickHandler built on
        // this view model.
        super.onStart(state, onEvent(onChange, new AlertClickHandler(23, this)));
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean stopFlag, @NotNull Function1 onChange) {
        // The field is read once into a local, so the listener that is null-checked is the same
        // one that is invoked.
        Function0 onStopListener = this.onStopListener;
        if (onStopListener != null) {
            onStopListener.invoke();
        }
        // Unlike onStart, onChange reaches the base class without an onEvent wrapper.
        super.onStop(state, stopFlag, onChange);
    }

    public final void onStopListener(@Nullable Function0 onStopListener) {
        // Replaces any earlier listener; passing null removes it, and onStop then skips the call.
        this.onStopListener = onStopListener;
    }

    public final void setStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }
}
