/*
 * Links an outer future to other futures in two ways. As a Resolver, it ties a
 * CallbackToFutureAdapter completer to the outer future. As an AsyncFunction, it waits for the
 * outer future's NameValueHolder and returns one of that holder's two futures.
 */
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import app.hardware.util.DirectExecutor;

import app.holder.NameValueHolder;

import com.bumptech.glide.d_2;

import java.util.concurrent.ExecutionException;

/**
 * The kind selects the behaviour of both attachCompleter and apply, and every branch works on
 * outerFuture.
 */
public final class FutureTransform implements Resolver, AsyncFunction {
    public final int switching_field;
    public final ListenableFuture outerFuture;

    public FutureTransform(ListenableFuture listenableFuture, int i) {
        this.switching_field = i;
        this.outerFuture = listenableFuture;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(Completer completer) {
        switch (this.switching_field) {
            case 0:
                SnapshotFailureTask snapshotFailureTask = new SnapshotFailureTask(completer, 0);
                DirectExecutor directExecutor = d_2.o();
                ListenableFuture listenableFuture = this.outerFuture;
                // However the outer future ends, by success, failure or cancellation, the listener
                // completes the adapter future with null.
                listenableFuture.addListener(snapshotFailureTask, directExecutor);
                // The returned string is only a label that CallbackToFutureAdapter uses when
                // describing its future.
                return "transformVoidFuture [" + listenableFuture + "]";
            default:
                DirectExecutor directExecutor2 = d_2.o();
                ListenableFuture listenableFuture2 = this.outerFuture;
                ImageConverter.propagate(false, listenableFuture2, completer, directExecutor2);
                return "nonCancellationPropagating[" + listenableFuture2 + "]";
        }
    }

    @Override // app.concurrent.AsyncFunction
    public ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException {
        switch (this.switching_field) {
            case 2:
                NameValueHolder holder = (NameValueHolder) obj;
                // get blocks until the outer future finishes and rethrows its failure; the
                // argument is ignored, and only kind 2 takes the primary future.
                return ((NameValueHolder) this.outerFuture.get()).primaryFuture();
            default:
                // Every kind other than 2, including the 0 used by attachCompleter, selects the
                // secondary future.
                Void r23 = (Void) obj;
                return ((NameValueHolder) this.outerFuture.get()).secondaryFuture();
        }
    }
}
