// Stand-in for kotlinx-coroutines' onCompletion operator under the name the code uses: collects the upstream flow,
// then hands the completion action the cause it ended with (null when it ended normally).
package app.collector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCall(private val upstream: Flow<Any?>, private val callback: CollectorCallback) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector)
        } catch (cause: Throwable) {
            callback.onCompletion(cause)
            throw cause
        }
        callback.onCompletion(null)
    }
}
