/*
 * Forwards every Future call and listener registration to a fixed delegate, so subclasses override
 * only what they change, as cancel and both get methods may be overridden. The no-argument
 * constructor instead creates its own delegate through CallbackToFutureAdapter, with a resolver
 * that is given this instance.
 */
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.ui.adapters.MultiTypeHolder;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ForwardingFuture implements ListenableFuture {
    public final ListenableFuture delegate;
    /**
     * The completer that subclasses use to fail the future; nothing here assigns it, so users
     * check it for null first.
     */
    public Completer listener;

    public ForwardingFuture(ListenableFuture listenableFuture) {
        listenableFuture.getClass();
        this.delegate = listenableFuture;
    }

    public static ForwardingFuture wrap(ListenableFuture listenableFuture) {
        // Returns the argument itself when it is already a ForwardingFuture, so wrapping never
        // stacks.
        return listenableFuture instanceof ForwardingFuture ? (ForwardingFuture) listenableFuture : new ForwardingFuture(listenableFuture);
    }

    @Override // com.google.common.util.concurrent.ListenableFuture
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override // java.util.concurrent.Future
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override // java.util.concurrent.Future
    public Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    public ForwardingFuture() {
        // getFuture calls the resolver at once, while this constructor is still running.
        this.delegate = CallbackToFutureAdapter.getFuture(new MultiTypeHolder(9, this));
    }
}
