package app.jarvis.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value of an inner flow on to the outer flow's collector, unchanged.
 */
internal class MoveTo<T>(private val downstream: FlowCollector<T>) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        downstream.emit(value as T)
    }
}
