/*
 * Holds a coroutine context with two arrays of the same given size, one for values and one for
 * ThreadContextElement handlers; CombineOp returns it unchanged for opcodes other than 0 and 1.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

public final class SelectBuilder {
    public final ThreadContextElement[] handlers;
    public final CoroutineContext context;
    public final Object[] values;

    public SelectBuilder(int size, CoroutineContext coroutineContext) {
        this.context = coroutineContext;
        this.values = new Object[size];
        this.handlers = new ThreadContextElement[size];
    }
}
