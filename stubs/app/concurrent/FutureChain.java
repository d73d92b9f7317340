package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import app.listenable.ResultFuture;

/** Stand-in for CameraX's FutureChain: a future that forwards to another, for chaining transforms on it. */
public final class FutureChain extends ForwardingFuture implements ResultFuture {

    private FutureChain(ListenableFuture delegate) {
        super(delegate);
    }

    public static FutureChain from(ListenableFuture future) {
        return future instanceof FutureChain ? (FutureChain) future : new FutureChain(future);
    }
}
