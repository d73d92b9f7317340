/*
 * Declares a value that can be awaited inside a coroutine, cancelled, read directly, or walked
 * with a channel iterator.
 */
package app.awaitable;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.channels.ChannelIterator;

public interface Awaitable {
    Object await(kotlin.coroutines.jvm.internal.SuspendLambda continuation);

    void cancel(CancellationException cancellationException);

    Object getValue();

    ChannelIterator iterator();
}
