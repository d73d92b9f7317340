/*
 * Holds one request's shared state: two injected collaborators, started and cancelled flags, a
 * lock object, a RequestState built with 2, and a Completer that TaskRunner task 0 completes with
 * null and then clears.
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import app.control.Camera2CameraControlImpl;
import app.hardware.util.SerialExecutor;

public final class FontLoadRequest {
    public Completer cancelCallback;
    public final SerialExecutor config;
    public final Camera2CameraControlImpl executor;
    public boolean isStarted = false;
    public boolean isCancelled = false;
    public final Object lock = new Object();
    public RequestState state;

    public FontLoadRequest(Camera2CameraControlImpl deviceExecutor, SerialExecutor serialExecutor) {
        this.state = new RequestState(2);
        this.executor = deviceExecutor;
        this.config = serialExecutor;
    }
}
