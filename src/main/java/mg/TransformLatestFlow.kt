package mg

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8-merged transformLatest flow: each value of [flow] runs [transform] on the collector, and a
 * new value cancels the transform still running for the previous one (FlowEmitter kind 9).
 */
class TransformLatestFlow(
    @JvmField val flow: Flow<Any?>,
    @JvmField val transform: suspend FlowCollector<Any?>.(Any?) -> Unit
)
