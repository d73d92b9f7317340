/*
 * Runs a ringer switch test: three boolean state flows record whether the normal, silent and
 * vibrate positions have been reported through onNormal, onSilent and onVibrate. On resume the
 * caller's callback is wrapped with resetKeys, which clears the flows and registers a ringer mode
 * broadcast receiver on the lazily built SilentButtonController. On stop that receiver is
 * unregistered. Each position call checks whether all three positions have been seen. When they
 * have, it posts a success result under key "sb" and stops with the Completed state.
 */
package in.dortavel.diagno.device.tests.telnorex;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.Keep;
import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.systemevents.SystemEventReceiver;

import ringer.SilentButtonController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class TelnoRexViewModel extends BaseTestViewModel {
    /**
     * Writable sources, each starting false; only this class sets them, and callers see them
     * through the read-only views below.
     */
    @NotNull
    private final MutableStateFlow _onNormalKey;
    @NotNull
    private final MutableStateFlow _onSilentKey;
    @NotNull
    private final MutableStateFlow _onVibrateKey;
    @NotNull
    private final StateFlow onNormalKey;
    @NotNull
    private final StateFlow onSilentKey;
    @NotNull
    private final StateFlow onVibrateKey;
    /**
     * Built on the first getController call; later calls return the same controller.
     */
    @NotNull
    private final Lazy controller$delegate;

    public TelnoRexViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        this._onNormalKey = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.onNormalKey = _onNormalKey;
        this._onSilentKey = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.onSilentKey = _onSilentKey;
        this._onVibrateKey = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.onVibrateKey = _onVibrateKey;
        // The controller gets the application and this view model, so the context it registers
        // with is the application.
        this.controller$delegate = LazyKt.lazy(() -> new SilentButtonController(application, this));
    }

    private final SilentButtonController getController() {
        return (SilentButtonController) this.controller$delegate.getValue();
    }

    // Clears the seen switch positions and starts listening for ringer mode changes.
    private final Unit resetKeys() {
        this._onNormalKey.setValue(Boolean.FALSE);
        this._onSilentKey.setValue(Boolean.FALSE);
        this._onVibrateKey.setValue(Boolean.FALSE);
        SilentButtonController controller = getController();
        // A new receiver replaces any receiver the controller held before, so each resume
        // registers a fresh one.
        controller.receiver = new SystemEventReceiver(14, controller);
        SilentButtonController activeController = getController();
        activeController.isRegistered = true;
        SystemEventReceiver receiver = activeController.receiver;
        if (receiver != null) {
            Context context = activeController.context;
            // Only RINGER_MODE_CHANGED broadcasts reach the receiver.
            context.registerReceiver(receiver, new IntentFilter("android.media.RINGER_MODE_CHANGED"));
        }
        return Unit.INSTANCE;
    }

    @NotNull
    public final StateFlow getOnNormalKey() {
        return this.onNormalKey;
    }

    @NotNull
    public final StateFlow getOnSilentKey() {
        return this.onSilentKey;
    }

    @NotNull
    public final StateFlow getOnVibrateKey() {
        return this.onVibrateKey;
    }

    @NotNull
    @Override
    public String getResultKey() {
        return "sb";
    }

    public void onNormal() {
        this._onNormalKey.setValue(Boolean.TRUE);
        checkForComplete();
    }

    @Override
    public void onResume(@NotNull DiagnoState state, @NotNull Function1<? super Boolean, Unit> onChange) {
        // resetKeys is the action paired with the caller's callback, so the positions restart from
        // false on each resume.
        super.onResume(state, onEvent(onChange, () -> resetKeys()));
    }

    public void onSilent() {
        this._onSilentKey.setValue(Boolean.TRUE);
        checkForComplete();
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean isDone, @NotNull Function1<? super Boolean, Unit> onChange) {
        // Unregistering comes before the base onStop.
        SilentButtonController controller = getController();
        SystemEventReceiver receiver = controller.receiver;
        if (receiver != null) {
            Context context = controller.context;
            // Android throws if the receiver is not registered; the throw is swallowed so that the
            // base onStop still runs.
            try {
                context.unregisterReceiver(receiver);
            } catch (Throwable ignored) {
            }
        }
        super.onStop(state, isDone, onEvent(onChange, () -> Unit.INSTANCE));
    }

    public void onVibrate() {
        this._onVibrateKey.setValue(Boolean.TRUE);
        checkForComplete();
    }

    // The test passes once all three switch positions have been seen.
    private final void checkForComplete() {
        // Example: normal then silent leaves vibrate false, so nothing posts until onVibrate is
        // called.
        if ((Boolean) this.onNormalKey.getValue() && (Boolean) this.onVibrateKey.getValue() && (Boolean) this.onSilentKey.getValue()) {
            postResult(new DiagnoseResult(getId(), getResultKey(), TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56, null));
            // This call goes through the onStop above, so completing also unregisters the ringer
            // receiver.
            onStop(DiagnoState.Completed.INSTANCE, Boolean.TRUE, b -> Unit.INSTANCE);
        }
    }

    /** The empty event action this test passes to the base view model (ScreenFactory 18). */
    public static Unit emptyStopResult() {
        return Unit.INSTANCE;
    }

    /** The controller factory (ContextModelClickHandler kind 16): the view model's lazy controller. */
    public static SilentButtonController createController(Application application, TelnoRexViewModel viewModel) {
        // The application argument is ignored; the lazy controller is returned, so no second
        // controller is made.
        return viewModel.getController();
    }
}
