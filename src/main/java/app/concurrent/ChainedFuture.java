/*
 * Chains two asynchronous stages: when run is called, the input future's value goes to an
 * AsyncFunction, and the future that function returns becomes the running stage. The finally block
 * of run clears the input and the function and opens a latch, and the get methods wait on that
 * latch before looking at the running stage. cancel stops both stages. A cancel that lands while
 * apply is running passes its interrupt flag to the new stage through a one-slot queue.
 */
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.bumptech.glide.d_2;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainedFuture extends ForwardingFuture implements Runnable {
    /**
     * volatile so that a cancel on another thread sees the stage that run has just stored.
     */
    public volatile ListenableFuture runningFuture;
    /**
     * Holds the interrupt flag of a successful cancel, so run can pass the same flag to a stage
     * created after that cancel.
     */
    public final LinkedBlockingQueue cancelQueue = new LinkedBlockingQueue(1);
    /**
     * Counted down once, in the finally block of run, whether run succeeded or failed.
     */
    public final CountDownLatch completionLatch = new CountDownLatch(1);
    /**
     * Both fields are nulled when run ends, so later cancel and get calls skip the input stage.
     */
    public AsyncFunction transformer = null;
    public ListenableFuture inputFuture = null;

    public ChainedFuture(AsyncFunction asyncFunction, ListenableFuture listenableFuture) {
        this.transformer = asyncFunction;
        listenableFuture.getClass();
        this.inputFuture = listenableFuture;
    }

    /**
     * Each InterruptedException is remembered and the take retried; the interrupt flag is set
     * again before the method returns or rethrows, so callers still see the interruption.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue linkedBlockingQueue) {
        Object taken;
        boolean z = false;
        while (true) {
            try {
                taken = linkedBlockingQueue.take();
                break;
            } catch (InterruptedException unused) {
                z = true;
            } catch (Throwable th) {
                if (z) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        if (z) {
            Thread.currentThread().interrupt();
        }
        return taken;
    }

    @Override // app.concurrent.ForwardingFuture
    public final boolean cancel(boolean z) {
        // Only a call that actually cancels the delegate records the flag and cancels the stages;
        // a repeated or late cancel returns false and does nothing more.
        boolean cancel = this.delegate.cancel(z);
        if (cancel) {
            LinkedBlockingQueue linkedBlockingQueue = this.cancelQueue;
            Boolean valueOf = Boolean.valueOf(z);
            boolean z2 = false;
            while (true) {
                try {
                    linkedBlockingQueue.put(valueOf);
                    break;
                } catch (InterruptedException unused) {
                    z2 = true;
                } catch (Throwable th) {
                    if (z2) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
            }
            if (z2) {
                Thread.currentThread().interrupt();
            }
            Future future = this.inputFuture;
            if (future != null) {
                future.cancel(z);
            }
            Future future2 = this.runningFuture;
            if (future2 != null) {
                future2.cancel(z);
            }
        }
        return cancel;
    }

    @Override // app.concurrent.ForwardingFuture, java.util.concurrent.Future
    public final Object get() throws InterruptedException, ExecutionException {
        // A finished delegate is read at once; otherwise the wait goes through the input, the
        // latch and the running stage in that order, so a failure of either stage surfaces here.
        if (!this.delegate.isDone()) {
            Future future = this.inputFuture;
            if (future != null) {
                future.get();
            }
            this.completionLatch.await();
            Future future2 = this.runningFuture;
            if (future2 != null) {
                future2.get();
            }
        }
        return this.delegate.get();
    }

    @Override // app.concurrent.ForwardingFuture
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!this.delegate.isDone()) {
            if (timeUnit != TimeUnit.NANOSECONDS) {
                // The whole wait counts in nanoseconds: 2 seconds becomes 2,000,000,000 ns, and if
                // the input takes 0.5 s, 1,500,000,000 ns remain for the latch.
                j = TimeUnit.NANOSECONDS.convert(j, timeUnit);
                timeUnit = TimeUnit.NANOSECONDS;
            }
            Future future = this.inputFuture;
            if (future != null) {
                long nanoTime = System.nanoTime();
                future.get(j, timeUnit);
                j -= Math.max(0L, System.nanoTime() - nanoTime);
            }
            long nanoTime2 = System.nanoTime();
            if (this.completionLatch.await(j, timeUnit)) {
                j -= Math.max(0L, System.nanoTime() - nanoTime2);
                Future future2 = this.runningFuture;
                if (future2 != null) {
                    future2.get(j, timeUnit);
                }
            } else {
                throw new TimeoutException();
            }
        }
        return this.delegate.get(j, timeUnit);
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Object obj;
            try {
                // A cancelled input cancels this future without interrupting; for a failed input,
                // the listener gets the cause, not the ExecutionException around it.
                obj = ImageConverter.getDone(this.inputFuture);
            } catch (CancellationException unused) {
                cancel(false);
                return;
            } catch (ExecutionException e2) {
                Throwable cause = e2.getCause();
                Completer completer = this.listener;
                if (completer != null) {
                    completer.setException(cause);
                }
                return;
            }
            ListenableFuture listenableFuture = this.transformer.apply(obj);
            // Stored before the cancellation check, so a concurrent cancel either finds this stage
            // and cancels it, or has already cancelled the delegate and is seen just below.
            this.runningFuture = listenableFuture;
            if (this.delegate.isCancelled()) {
                // The take blocks until the cancel that won has put its flag, and the new stage is
                // then cancelled with the same interrupt choice.
                listenableFuture.cancel(((Boolean) takeUninterruptibly(this.cancelQueue)).booleanValue());
                this.runningFuture = null;
            } else {
                listenableFuture.addListener(new CompletionListener(1, this, listenableFuture, false), d_2.o());
            }
        } catch (UndeclaredThrowableException e3) {
            Throwable cause2 = e3.getCause();
            Completer completer2 = this.listener;
            if (completer2 != null) {
                completer2.setException(cause2);
            }
        } catch (Exception e4) {
            Completer completer3 = this.listener;
            if (completer3 != null) {
                completer3.setException(e4);
            }
        } catch (Error e5) {
            Completer completer4 = this.listener;
            if (completer4 != null) {
                completer4.setException(e5);
            }
        } finally {
            this.transformer = null;
            this.inputFuture = null;
            this.completionLatch.countDown();
        }
    }
}
