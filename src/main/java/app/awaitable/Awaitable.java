package app.awaitable;

import java.util.concurrent.CancellationException;

import app.awaitable.a_2;

/**
 * Read side of an awaitable value: await it, cancel it, read it or iterate it.
 */
public interface Awaitable {
    Object await(kotlin.coroutines.jvm.internal.SuspendLambda continuation);

    void cancel(CancellationException cancellationException);

    Object getValue();

    a_2 iterator();
}
