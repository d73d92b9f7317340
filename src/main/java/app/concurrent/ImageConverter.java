package app.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Helpers over listenable futures: reading a finished future, handing one future's outcome to a
 * completer, and a view of a future that a cancel does not reach.
 */
public final class ImageConverter {

    private ImageConverter() {
    }

    /** The value of a future that is already done, waiting through interrupts. */
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done, " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * When the input finishes, the completer gets its value, its failure or its cancellation, on
     * the executor. With propagateCancellation, cancelling the completer's future cancels the input.
     */
    public static void propagate(boolean propagateCancellation, ListenableFuture input, Completer completer, Executor executor) {
        input.addListener(() -> {
            try {
                completer.set(getDone(input));
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (Throwable e) {
                completer.setException(e);
            }
        }, executor);
        if (propagateCancellation) {
            completer.addCancellationListener(() -> input.cancel(true), Runnable::run);
        }
    }

    /** A future with the input's outcome whose cancel leaves the input running. */
    public static ListenableFuture observe(ListenableFuture input) {
        return CallbackToFutureAdapter.getFuture(new FutureTransform(input, 1));
    }
}
