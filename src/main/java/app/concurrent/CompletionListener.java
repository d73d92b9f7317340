package app.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Listener on the future that a ChainedFuture's transformer returned: once it finishes, its value,
 * failure or cancellation is passed on to the chained future, and runningFuture is cleared.
 */
public final class CompletionListener implements Runnable {
    public final int kind;
    public final ChainedFuture owner;
    public final ListenableFuture future;
    public final boolean mayInterrupt;

    public CompletionListener(int kind, ChainedFuture owner, ListenableFuture future, boolean mayInterrupt) {
        this.kind = kind;
        this.owner = owner;
        this.future = future;
        this.mayInterrupt = mayInterrupt;
    }

    @Override
    public void run() {
        Completer completer = this.owner.listener;
        try {
            Object value = ImageConverter.getDone(this.future);
            if (completer != null) {
                completer.set(value);
            }
        } catch (CancellationException e) {
            this.owner.cancel(this.mayInterrupt);
        } catch (ExecutionException e) {
            if (completer != null) {
                completer.setException(e.getCause());
            }
        } finally {
            this.owner.runningFuture = null;
        }
    }
}
