package app.executors;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.concurrent.FutureChain;
import app.listenable.ResultFuture;

/** Stand-in for CameraX's use of CallbackToFutureAdapter: a future completed by the resolver's completer. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static ResultFuture getFuture(CallbackToFutureAdapter.Resolver resolver) {
        return FutureChain.from(CallbackToFutureAdapter.getFuture(resolver));
    }
}
