package app.hardware.util;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.core.UpdateSource;

/**
 * Stand-in for CameraX's callback on a camera provider's initialisation (kind 17): its outcome
 * completes the provider's completer, with the runtime that was set up. It is also a source its
 * observers hear of.
 */
public final class ModeTask implements UpdateSource {
    public final int kind;
    public final CallbackToFutureAdapter.Completer completer;
    public final Object runtime;

    public ModeTask(int kind, CallbackToFutureAdapter.Completer completer, Object runtime) {
        this.kind = kind;
        this.completer = completer;
        this.runtime = runtime;
    }

    public void onSuccess(Object value) {
        completer.set(runtime);
    }

    public void onFailure(Throwable error) {
        completer.setException(error);
    }
}
