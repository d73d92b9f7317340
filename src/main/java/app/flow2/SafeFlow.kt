package app.flow2

import app.flowinternal.SafeCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class SafeFlow<T>(private val block: suspend FlowCollector<T>.() -> Unit) : Flow<T>, CancellableFlow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // The collector is wrapped with the caller's coroutine context.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            this.block(safeCollector)
        } finally {
            // This runs in finally, so it also happens when block throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
