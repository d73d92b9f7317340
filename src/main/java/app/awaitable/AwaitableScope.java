/*
 * Merges a coroutine scope with the Resumable completion calls into one type.
 */
package app.awaitable;

import kotlinx.coroutines.CoroutineScope;

public interface AwaitableScope extends CoroutineScope, Resumable {
}
