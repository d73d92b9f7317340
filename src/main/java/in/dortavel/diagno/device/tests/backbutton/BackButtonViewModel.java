/*
 * Runs the back button test by replacing the Window's callback with a KeyEventInterceptor while
 * the test runs and putting the earlier callback back when it stops. A lazily built
 * BackButtonController holds the saved callback between onStart and onStop. It is created with the
 * ViewModel's id, the result key "bb" and an ActionDispatcher. handleResult posts a result and
 * then stops the test, which also restores the window.
 */
package in.dortavel.diagno.device.tests.backbutton;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.keys.BackButtonController;
import app.tnc.ActionDispatcher;

import android.app.Application;
import android.view.Window;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.keys.KeyEventInterceptor;

public final class BackButtonViewModel extends BaseTestViewModel {

    /**
     * The controller is created on first use rather than in the constructor, so createController
     * reads getId and getResultKey from a fully constructed ViewModel.
     */
    private final Lazy controllerDelegate;

    public BackButtonViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        this.controllerDelegate = LazyKt.lazy(() -> createController(this));
    }

    /**
     * Saves the current callback in the controller and then wraps it in a KeyEventInterceptor that
     * also receives the controller and window. With no window nothing is intercepted. Any failure
     * is printed, and the test still starts.
     */
    private static final Unit startWindowCallback(BackButtonViewModel backButtonViewModel) {
        BackButtonController controller = backButtonViewModel.getController();
        Window window = backButtonViewModel.getMWindow();
        if (window != null) {
            try {
                // keep the original callback so that onStop can put it back
                Window.Callback callback = window.getCallback();
                controller.savedCallback = callback;
                window.setCallback(new KeyEventInterceptor(controller, window, callback, 0));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }

    private final BackButtonController getController() {
        return (BackButtonController) controllerDelegate.getValue();
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // startWindowCallback is not called directly; it goes to onEvent together with onChange,
        // and the wrapped function is passed to the base onStart.
        super.onStart(state, onEvent(onChange, () -> startWindowCallback(this)));
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean n, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        BackButtonController controller = getController();
        Window window = getMWindow();
        if (window != null) {
            try {
                Window.Callback callback = controller.savedCallback;
                // Restores only when a callback was saved and is not already installed. A repeated
                // onStop, or an onStop without a prior onStart, leaves the window alone.
                if (callback != null && callback != window.getCallback()) {
                    window.setCallback(controller.savedCallback);
                }
            } catch (Throwable ignored) {
                // restoring the original callback is best effort
            }
        }
        // The window is restored before the base onStop runs, and the stop action wrapped by
        // onEvent does nothing.
        super.onStop(state, n, onEvent(onChange, () -> noOpStop()));
    }

    @Override
    public @NotNull String getResultKey() {
        // Also handed to BackButtonController at creation, so changing it changes both the key
        // used here and the controller's copy.
        return "bb";
    }

    /**
     * getId and getResultKey are read once, so the controller keeps the values they had at its
     * first use.
     */
    public static BackButtonController createController(BackButtonViewModel backButtonViewModel) {
        String id = backButtonViewModel.getId();
        String resultKey = backButtonViewModel.getResultKey();
        return new BackButtonController(backButtonViewModel, id, resultKey,
                new ActionDispatcher(3, backButtonViewModel));
    }

    /**
     * The result is posted first, then onStop runs with TRUE and a callback that ignores its flag.
     * The window callback is restored through that onStop.
     */
    public static Unit handleResult(BackButtonViewModel backButtonViewModel, DiagnoseResult diagnoseResult, DiagnoState diagnoState) {
        Intrinsics.checkNotNullParameter(diagnoseResult, "result");
        Intrinsics.checkNotNullParameter(diagnoState, "state");
        backButtonViewModel.postResult(diagnoseResult);
        backButtonViewModel.onStop(diagnoState, Boolean.TRUE, bool -> onResultStop((Boolean) bool));
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument; it gives handleResult a Function1 to pass to onStop.
     */
    public static Unit onResultStop(Boolean bool) {
        return Unit.INSTANCE;
    }

    public static Unit noOpStop() {
        return Unit.INSTANCE;
    }
}
