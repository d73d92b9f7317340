/*
 * Drives the volume-button test screen: it lazily builds a VolumeButtonController, receives its
 * press and completion callbacks, and exposes each button's state as LiveData that starts at
 * false. initController starts audio and Bluetooth tracking, and startTest installs the key
 * interceptor on the base model's window. Completion posts a SUCCESS or FAIL result under key
 * "vb", skipping posts SKIP, and each path then goes through onStop, which restores the window
 * callback and stops the controller on the main thread.
 */
package in.dortavel.diagno.device.tests.volumebutton;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class VolumeButtonViewModel extends BaseTestViewModel implements VolumeDiagnoseCallback {

    @NotNull
    private final SavedStateHandle savedStateHandle;

    @NotNull
    private final MutableLiveData<Boolean> _volumeDownClicked;

    @NotNull
    private final LiveData<Boolean> volumeDownClicked;

    @NotNull
    private final MutableLiveData<Boolean> _volumeUpClicked;

    @NotNull
    private final LiveData<Boolean> volumeUpClicked;

    /**
     * Kotlin Lazy: the first getValue builds the controller, and later calls return that same
     * instance.
     */
    @NotNull
    private final Lazy controller$delegate;

    @Override
    @NotNull
    public String getResultKey() {
        // Key placed in every DiagnoseResult this model posts.
        return "vb";
    }

    public VolumeButtonViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);

        this.savedStateHandle = savedStateHandle;
        this.controller$delegate = LazyKt.lazy(() -> controller_delegate$lambda$0(application));

        this._volumeDownClicked = new MutableLiveData<>(Boolean.FALSE);
        this.volumeDownClicked = this._volumeDownClicked;

        this._volumeUpClicked = new MutableLiveData<>(Boolean.FALSE);
        this.volumeUpClicked = this._volumeUpClicked;
    }

    @NotNull
    public final LiveData<Boolean> getVolumeDownClicked() {
        return this.volumeDownClicked;
    }

    @NotNull
    public final LiveData<Boolean> getVolumeUpClicked() {
        return this.volumeUpClicked;
    }

    /**
     * Passes this model as the VolumeDiagnoseCallback; when getMWindow() is null, no interceptor
     * gets installed.
     */
    public final void startTest() {
        getController().setWindowCallbackWrapper(getMWindow(), this);
    }

    @Override
    public void onDiagnoseInit() {
        // no-op
    }

    @Override
    public void onPause(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        // A pending test only goes to the base class; any other state also stops the controller,
        // posted so it runs on the main looper after this call returns.
        if (state instanceof DiagnoState.Pending) {
            super.onPause(state, onChange);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> onPause$lambda$2(this));
        super.onPause(state, onChange);
    }

    private static final void onPause$lambda$2(VolumeButtonViewModel volumeButtonViewModel) {
        volumeButtonViewModel.getController().onStop();
    }

    /**
     * Sets both button LiveData values to the same flag through the callback methods.
     */
    private final void setDiagnoseResult(boolean z) {
        onVolumeUpClick(z);
        onVolumeDownClick(z);
    }

    public final void initController() {
        getController().onStart();
    }

    @Override
    public void onComplete(boolean z, @Nullable String str) {
        onTestComplete(z);
    }

    /**
     * Success posts one result and failure posts it inside a one-element list; each then stops
     * with Completed or Failed and an empty change handler.
     */
    private final void onTestComplete(boolean result) {
        if (result) {
            postResult(new DiagnoseResult(getId(), getResultKey(), TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56, null));
            onStop(DiagnoState.Completed.INSTANCE, true, it -> onTestComplete$lambda$5((Boolean) it));
        } else {
            postResult(CollectionsKt.listOf(new DiagnoseResult[]{new DiagnoseResult(getId(), getResultKey(), new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null)}));
            onStop(DiagnoState.Failed.INSTANCE, true, it -> onTestComplete$lambda$6((Boolean) it));
        }
    }

    @Override
    public void onVolumeDownClick(boolean isClicked) {
        // LiveData.setValue must be called on the main thread; key events passed on by the window
        // callback arrive there.
        this._volumeDownClicked.setValue(isClicked);
    }

    @Override
    public void onVolumeUpClick(boolean isClicked) {
        this._volumeUpClicked.setValue(isClicked);
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean boolResult, @NotNull Function1 onChange) {
        // Controller stop is posted to the main looper, while the window callback is restored at
        // once so the interceptor stops seeing keys; onChange goes to the base class wrapped by
        // onEvent with an empty action.
        new Handler(Looper.getMainLooper()).post(() -> onStop$lambda$3(this));
        getController().removeWindowCallbackWrapper(getMWindow());
        super.onStop(state, boolResult, onEvent(onChange, () -> onStop$lambda$4()));
    }

    private static final void onStop$lambda$3(VolumeButtonViewModel volumeButtonViewModel) {
        volumeButtonViewModel.getController().onStop();
    }

    public final void onSkip() {
        // Skipping reports SKIP and stops with false, not a pass or fail outcome.
        postResult(new DiagnoseResult(getId(), getResultKey(), TestResultStatus.SKIP.INSTANCE, null, null, false, 56, null));
        onStop(DiagnoState.Skipped.INSTANCE, false, it -> onSkip$lambda$1((Boolean) it));
    }

    public final void setAlertCallback(@NotNull VolumeDiagnoseAlertCallback volumeDiagnoseAlertCallback) {
        getController().setAlertCallback(volumeDiagnoseAlertCallback);
    }

    private final VolumeButtonController getController() {
        // The cast is needed because the Lazy holds an untyped value.
        return (VolumeButtonController) this.controller$delegate.getValue();
    }

    private static final VolumeButtonController controller_delegate$lambda$0(Application application) {
        return new VolumeButtonController(application);
    }

    private static final Unit onTestComplete$lambda$5(Boolean it) {
        return Unit.INSTANCE;
    }

    private static final Unit onTestComplete$lambda$6(Boolean it) {
        return Unit.INSTANCE;
    }

    private static final Unit onSkip$lambda$1(Boolean it) {
        return Unit.INSTANCE;
    }

    private static final Unit onStop$lambda$4() {
        return Unit.INSTANCE;
    }

    /** The empty event action this test passes to the base view model (ScreenFactory 23). */
    public static Unit ignoreStopResult() {
        return Unit.INSTANCE;
    }

    /** The ignored stop results of onSkip and onTestComplete (TestActionDispatcher 17, 18, 19). */
    public static Unit ignoreSkipResult(Boolean it) {
        return onSkip$lambda$1(it);
    }

    /**
     * Same empty handler used on the success path of onTestComplete.
     */
    public static Unit onTestCompleteAck(Boolean it) {
        return onTestComplete$lambda$5(it);
    }

    /**
     * Same empty handler used on the failure path of onTestComplete.
     */
    public static Unit onTestCompleteSignal(Boolean it) {
        return onTestComplete$lambda$6(it);
    }

    /** The lazy controller's initializer, as Java's VolumeViewModelFactory builds it. */
    public static VolumeButtonController createController(Application application) {
        return controller_delegate$lambda$0(application);
    }
}
