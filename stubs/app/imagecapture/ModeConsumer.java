package app.imagecapture;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

/** Stand-in for CameraX's consumer of a provided surface's result (kind 2): the completer hears of it. */
public final class ModeConsumer implements Consumer<SurfaceRequest.Result> {
    public final int kind;
    public final CallbackToFutureAdapter.Completer completer;

    public ModeConsumer(int kind, CallbackToFutureAdapter.Completer completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        completer.set(result);
    }
}
