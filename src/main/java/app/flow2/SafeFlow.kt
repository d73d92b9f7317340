package app.flow2

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow running the block for each collector. AbstractFlow wraps the collector with the caller's
 * coroutine context and releases it in finally, so also when block throws or is cancelled.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SafeFlow<T>(private val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>() {
    override suspend fun collectSafely(collector: FlowCollector<T>) {
        collector.block()
    }
}
