package app.diagno.actions

import app.ixdatra.ui.IxdaTraFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The IxdaTra screen's PDD config fetch as the block DiagnoEffectLambda kind 0 launches in the
 * scope it was given; the completion is the coroutine's own, so it is not kept.
 */
class DiagnoLaunchLambda(
    private val fragment: IxdaTraFragment,
    completion: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.fetchPddConfig()
}
