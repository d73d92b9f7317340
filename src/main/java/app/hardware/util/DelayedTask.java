/*
 * Presents a one-shot task as a RunnableScheduledFuture. Cancelling and completion queries go to a
 * FutureTask created at construction through HardwareUtils.executeAsync. When run is called, it
 * completes whatever Completer has been stored in result with the callable's value or exception. A
 * Completer must therefore be placed in result before run for run to have any effect. The task is
 * ordered against other Delayed items by the time left until delayMillis.
 */
package app.hardware.util;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.futures.FutureTask;

import app.diagnostic.collect.CompletionHandler;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedTask implements RunnableScheduledFuture {
    public final FutureTask future;
    /**
     * Used as an absolute time in milliseconds compared with the current clock, not as a relative
     * delay.
     */
    public final long delayMillis;
    public final Callable callable;
    /**
     * Holds the Completer that run will complete; it stays empty until one is stored.
     */
    public final AtomicReference result = new AtomicReference(null);

    public DelayedTask(Handler handler, long j, Callable callable) {
        this.delayMillis = j;
        this.callable = callable;
        final boolean z = false;
        this.future = HardwareUtils.executeAsync(new CompletionHandler(9, this, handler, callable, z));
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Earlier deadlines sort first because the comparison is on remaining delay in
        // milliseconds.
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override // java.util.concurrent.Future
    public final Object get() {
        return this.future.future.get();
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        // If delayMillis is 500 ms past the current time, the result is 500 ms; after that
        // deadline the result turns negative.
        return timeUnit.convert(this.delayMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.future.future.isDone();
    }

    @Override // java.util.concurrent.ScheduledFuture
    public final boolean isPeriodic() {
        return false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // getAndSet takes the completer out atomically, so a repeated or concurrent run finds null
        // and calls the callable no more than once.
        Completer completer = (Completer) this.result.getAndSet(null);
        if (completer != null) {
            try {
                completer.set(this.callable.call());
            } catch (Exception e) {
                // A failing callable completes the future exceptionally rather than throwing out
                // of run.
                completer.setException(e);
            }
        }
    }

    @Override // java.util.concurrent.Future
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.future.get(j, timeUnit);
    }
}
