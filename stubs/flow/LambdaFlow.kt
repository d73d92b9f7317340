// Stand-in for kotlinx-coroutines' flow builder (SafeFlow) under the name the code uses: a cold flow that runs its
// body for each collector.
package flow

import calls.CallLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LambdaFlow(private val body: CallLambda) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        body.emitTo(collector)
    }
}
