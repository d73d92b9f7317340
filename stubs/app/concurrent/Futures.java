package app.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.listenable.ResultFuture;

/** Stand-in for CameraX's Futures utilities: immediate values, wrapping, and asynchronous transforms. */
public final class Futures {
    private Futures() {
    }

    public static ResultFuture immediate(Object value) {
        return new ImmediateFuture(0, value);
    }

    public static ResultFuture wrap(ListenableFuture future) {
        return FutureChain.from(future);
    }

    /** Once input succeeds, function is applied to its value and the future it returns is followed. */
    public static FutureChain transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        // Cancelling the result here reaches neither input nor the future that function returns,
        // unlike Guava's transformAsync, which cancels them.
        return FutureChain.from(CallbackToFutureAdapter.getFuture(completer -> {
            input.addListener(() -> {
                try {
                    ListenableFuture next = function.apply(input.get());
                    next.addListener(() -> {
                        try {
                            completer.set(next.get());
                        } catch (ExecutionException e) {
                            completer.setException(e.getCause());
                        } catch (InterruptedException | RuntimeException e) {
                            completer.setException(e);
                        }
                    }, executor);
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (InterruptedException | RuntimeException e) {
                    completer.setException(e);
                }
            }, executor);
            return "transformAsync";
        }));
    }
}
