/*
 * Each call on the outer future is forwarded to Delegate, which forwards it unchanged to the
 * wrapped future.
 */
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for the future CallbackToFutureAdapter.getFuture hands the CameraX code (its SafeFuture,
 * whose delegate the code reads as future): every call goes to that future. The delegate's get
 * declares no checked exceptions, as the code calls it; an interruption or failure still reaches
 * the caller as thrown.
 */
public final class FutureTask implements ListenableFuture {
    public final Delegate future;

    public FutureTask(ListenableFuture future) {
        this.future = new Delegate(future);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object get() {
        return future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws TimeoutException {
        return future.get(timeout, unit);
    }

    /** The adapter's delegate future. */
    public static final class Delegate implements ListenableFuture {
        private final ListenableFuture inner;

        Delegate(ListenableFuture inner) {
            this.inner = inner;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            inner.addListener(listener, executor);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return inner.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return inner.isCancelled();
        }

        @Override
        public boolean isDone() {
            return inner.isDone();
        }

        @Override
        public Object get() {
            try {
                return inner.get();
            } catch (InterruptedException | ExecutionException e) {
                throw Delegate.<RuntimeException>rethrow(e);
            }
        }

        @Override
        public Object get(long timeout, TimeUnit unit) throws TimeoutException {
            try {
                return inner.get(timeout, unit);
            } catch (InterruptedException | ExecutionException e) {
                throw Delegate.<RuntimeException>rethrow(e);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> T rethrow(Throwable e) throws T {
            // T is erased, so this cast never fails and the checked exception leaves unwrapped,
            // with no RuntimeException around it.
            throw (T) e;
        }
    }
}
