/*
 * Selects by caseIndex which view model flow to collect and which handler receives each value: 0
 * currentStatus, 1 addStress, 2 releaseResources, any other index customUIEvent. collectLatest
 * cancels a handler still running when a newer value arrives, so the dialog's short delay, for
 * example, can be cut off by the next event.
 */
package app.stress.ui

import app.diagno.actions.DiagnoEffectLambda
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.ResourceState
import `in`.dortavel.diagno_longduration.tests.LongDurationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * The coroutine body that StressViewHolder and DiagnoStateCollector launch; the continuation slot
 * is the one a suspend lambda's constructor takes, and callers pass null.
 */
class LongDurationActionRunner(
    private val holder: StressViewHolder,
    private val viewModel: LongDurationViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is ignored; collection runs in the calling coroutine and suspends while that flow
     * is being collected.
     */
    override suspend fun invoke(scope: CoroutineScope) = runAction()

    @Suppress("UNCHECKED_CAST")
    suspend fun runAction() {
        when (caseIndex) {
            0 -> {
                viewModel.currentStatus.collectLatest(DiagnoStateCollector(holder, viewModel, null) as suspend (DiagnoState) -> Unit)
            }

            1 -> {
                viewModel.addStress.collectLatest(AudioFocusPopupCollector(holder, viewModel, null) as suspend (Boolean) -> Unit)
            }

            2 -> {
                viewModel.releaseResources.collectLatest(DiagnoEffectLambda(holder, null, 22) as suspend (ResourceState) -> Unit)
            }

            else -> {
                viewModel.customUIEvent.collectLatest(AlertDialogCoroutine(holder, viewModel)::handleEvent)
            }
        }
    }


}
