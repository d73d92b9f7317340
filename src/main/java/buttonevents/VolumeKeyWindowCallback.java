/*
 * Window callback wrapper that offers each key-down event to the volume-button controller first
 * and forwards it to the wrapped callback only when the controller does not consume it.
 */
package buttonevents;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.Window;

import in.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeButtonController;

import androidx.appcompat.view.WindowCallbackWrapper;

public final class VolumeKeyWindowCallback extends WindowCallbackWrapper {
    public final FCheckVolumeButtonController controller;

    public VolumeKeyWindowCallback(FCheckVolumeButtonController controller, Window.Callback wrapped) {
        super(wrapped);
        this.controller = controller;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Key-up and other non-down actions skip the controller and go straight to the wrapped
        // callback.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return this.getWrapped().dispatchKeyEvent(event);
        }
        int keyCode = event.getKeyCode();
        // The || short-circuits, so a true from onKeyDown consumes the event without forwarding
        // it.
        return controller.onKeyDown(keyCode) || this.getWrapped().dispatchKeyEvent(event);
    }
}
