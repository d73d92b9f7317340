package tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camerainternal.CaptureListener;
import camerainternal.MultitouchTestController;

/**
 * Stand-in for CameraX's camera-control wait for a session update (the resolver of
 * app.capture3.TaskRunnable kind 5): registers itself as a capture callback of the controller and
 * completes once a capture taken at or after the given time is reported, then drops itself.
 */
public final class CameraTask implements CallbackToFutureAdapter.Resolver, CaptureListener {
    private final MultitouchTestController controller;
    private final long time;
    private CallbackToFutureAdapter.Completer completer;

    public CameraTask(MultitouchTestController controller, long time) {
        this.controller = controller;
        this.time = time;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
        controller.holder.callbacks.add(this);
        return "waitForSessionUpdateId:" + time;
    }

    /** A capture finished at timestamp (ms): true once this wait is over. */
    public boolean onCaptureCompleted(long timestamp) {
        if (timestamp < time) {
            return false;
        }
        controller.holder.callbacks.remove(this);
        completer.set(null);
        return true;
    }
}
