/*
 * Turns one input value into a future; apply may throw InterruptedException or ExecutionException.
 */
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public interface AsyncFunction {
    ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException;
}
