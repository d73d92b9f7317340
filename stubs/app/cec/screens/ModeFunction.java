package app.cec.screens;

import com.google.common.util.concurrent.ListenableFuture;

import app.concurrent.AsyncFunction;
import app.flow.ModeCallback;

/**
 * Stand-in for a CameraX asynchronous step: kind 19 runs its ModeCallback whatever the input. It
 * also holds the use case a stream-sharing control belongs to, as value.
 */
public final class ModeFunction implements AsyncFunction {
    public final int kind;
    public final Object value;

    public ModeFunction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return ((ModeCallback) value).call();
    }
}
