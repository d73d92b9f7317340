package app.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.hardware.util.ModeTask;

/**
 * Stand-in for CameraX's future-callback listener (kind 0): once the future is done, its value goes
 * to the callback's onSuccess, its failure to onFailure.
 */
public final class CallbackListener implements Runnable {
    public final int kind;
    public final Future future;
    public final ModeTask callback;

    public CallbackListener(int kind, Future future, ModeTask callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (InterruptedException | RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
