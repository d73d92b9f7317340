/*
 * Races the wrapped future against a timer on the scheduler; whichever comes first settles the
 * completer, and the future's completion cancels the timer, interrupting it if running.
 */
package app.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for CameraX's timeout on a future (kind 0): the completer gets the future's outcome, or
 * a TimeoutException once timeoutMillis pass first.
 */
public final class TimeoutResolver implements CallbackToFutureAdapter.Resolver<Object> {
    public final ListenableFuture future;
    public final ScheduledExecutorService scheduler;
    public final long timeoutMillis;
    public final int kind;

    public TimeoutResolver(ListenableFuture future, ScheduledExecutorService scheduler, long timeoutMillis, int kind) {
        this.future = future;
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        ScheduledFuture<?> timeout = scheduler.schedule(
                () -> completer.setException(new TimeoutException("Future[" + future + "] is not done within " + timeoutMillis + " ms.")),
                timeoutMillis, TimeUnit.MILLISECONDS);
        future.addListener(() -> {
            timeout.cancel(true);
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (InterruptedException | RuntimeException e) {
                completer.setException(e);
            }
        }, Runnable::run);
        return "TimeoutFuture[" + future + "]";
    }
}
