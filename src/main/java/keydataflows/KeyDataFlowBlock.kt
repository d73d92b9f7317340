package keydataflows

import app.diagno.repository.loadResource
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The flow body of the view model's key/data calls: a loading state, then the answer of the call
 * [call] starts, mapped to a Resource (variant 2 a raw body, variant 3 a device registration). The
 * first argument is the unused continuation slot of the compiled form.
 */
class KeyDataFlowBlock(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val call: Function0<*>,
    private val variant: Int
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        val mapping = when (variant) {
            2 -> 5
            3 -> 8
            else -> throw IllegalArgumentException("Unknown key data flow $variant")
        }
        @Suppress("UNCHECKED_CAST")
        (collector as FlowCollector<Resource<*>>).loadResource({ call.invoke() as kotlinx.coroutines.flow.Flow<*> }, "DiagnoIntegrationRepository", mapping)
    }
}
