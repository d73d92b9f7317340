package app.flow;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import app.cec.screens.CameraRuntime;

/**
 * Stand-in for CameraX's step that starts its runtime (kind 17): the runtime is set up on its own
 * executor, and the returned future completes when that is done.
 */
public final class ModeCallback {
    public final int kind;
    public final Object target;

    public ModeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ListenableFuture call() {
        CameraRuntime runtime = (CameraRuntime) target;
        return CallbackToFutureAdapter.getFuture(completer -> {
            runtime.executor.execute(() -> {
                runtime.initialized = true;
                completer.set(null);
            });
            return "CameraX initialize";
        });
    }
}
