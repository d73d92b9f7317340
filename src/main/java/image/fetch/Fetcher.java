/*
 * Contract for a loader whose fetch takes a continuation and returns an Object.
 */
package image.fetch;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(Continuation continuation);
}
