/*
 * Declares a direct completion call and a variant that also takes a continuation.
 */
package app.awaitable;

import kotlin.coroutines.Continuation;

public interface Resumable {
    Object complete(Object obj);

    Object completeWith(Object obj, Continuation continuation);
}
