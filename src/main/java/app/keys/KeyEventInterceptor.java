/*
 * Wraps a window's callback to watch key events for a button test, with the mode fixed at
 * construction. Mode 0 serves the back-button test: while the view model's status is Resumed, a
 * back key completes the test as SUCCESS and is consumed, and other events go to the wrapped
 * callback. Other modes send key-down and key-up events to a VolumeButtonController and pass on
 * whatever it leaves unhandled.
 */
package app.keys;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.Window;

import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.device.tests.volumebutton.VolumeButtonController;

import androidx.appcompat.view.WindowCallbackWrapper;

public final class KeyEventInterceptor extends WindowCallbackWrapper {
    public final int mode;
    public final BaseDiagnoseController controller;
    public final Window window;

    public KeyEventInterceptor(BaseDiagnoseController controller, Window window, Window.Callback callback, int mode) {
        super(callback);
        this.mode = mode;
        this.controller = controller;
        this.window = window;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(event, "event");
                int keyCode = event.getKeyCode();
                BackButtonController controller = (BackButtonController) this.controller;
                Window window = this.window;
                // keyCode 4 is KeyEvent.KEYCODE_BACK. Any other key, or any status other than
                // Resumed, is passed through unchanged.
                if (!(controller.viewModel.getCurrentStatus().getValue() instanceof DiagnoState.Resumed) || keyCode != 4) {
                    return getWrapped().dispatchKeyEvent(event);
                }

                try {
                    Window.Callback savedCallback = ((BackButtonController) this.controller).savedCallback;
                    // The saved callback is put back on the window only when one exists and
                    // differs from the current callback.
                    if (savedCallback != null && savedCallback != window.getCallback()) {
                        this.window.setCallback(((BackButtonController) this.controller).savedCallback);
                    }
                } catch (Throwable ignored) {
                    // restoring the original callback is best effort
                }

                // The event is consumed. The completion receives a SUCCESS result with the
                // Completed state.
                DiagnoseResult result = new DiagnoseResult(((BackButtonController) this.controller).testKey, ((BackButtonController) this.controller).resultKey, (TestResultStatus) TestResultStatus.SUCCESS.INSTANCE, null, (String) null, false, 56, null);
                ((BackButtonController) this.controller).completion.invoke(result, (DiagnoState) DiagnoState.Completed.INSTANCE);
                return true;
            default:
                // In these modes the controller must be a VolumeButtonController, or the cast
                // throws ClassCastException.
                VolumeButtonController volumeController = (VolumeButtonController) this.controller;
                Intrinsics.checkNotNullParameter(event, "event");
                int keyCode2 = event.getKeyCode();
                int action = event.getAction();
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions and keys the
                // controller leaves unhandled fall through to the wrapped callback.
                return (action != 0 ? (action != 1 ? false : volumeController.onKeyUp(keyCode2, this.window)) : volumeController.onKeyDown(keyCode2, this.window)) || this.getWrapped().dispatchKeyEvent(event);
        }
    }
}
