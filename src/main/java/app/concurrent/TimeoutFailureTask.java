/*
 * Fails a completer with a TimeoutException that names the future and the time limit, so it can
 * serve as a scheduled timer body; with a 500 ms limit the message ends "is not done within 500
 * ms.".
 */
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutFailureTask implements Callable {
    public final Completer callback;
    public final ListenableFuture future;
    public final long timeoutMillis;

    public TimeoutFailureTask(Completer completer, ListenableFuture listenableFuture, long j) {
        this.callback = completer;
        this.future = listenableFuture;
        this.timeoutMillis = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Returns the result of setException, which is false when the completer was already
        // settled.
        return this.callback.setException(new TimeoutException("Future[" + this.future + "] is not done within " + this.timeoutMillis + " ms."));
    }
}
