package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

import app.camera2.Camera2Control;

/**
 * Stand-in for CameraX's screen-flash start (kind 18). The camera is a device with no screen flash
 * to wait for, so the completer completes at once.
 */
public final class ModeRunnable implements Runnable {
    public final Camera2Control control;
    public final AtomicReference reference;
    public final int kind;
    public final CallbackToFutureAdapter.Completer completer;

    public ModeRunnable(Camera2Control control, AtomicReference reference, int kind, CallbackToFutureAdapter.Completer completer) {
        this.control = control;
        this.reference = reference;
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
