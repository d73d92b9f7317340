package app.stress.ui

import app.diagno.actions.DiagnoEffectLambda
import `in`.dortavel.diagno_longduration.tests.LongDurationViewModel
import kotlinx.coroutines.flow.collectLatest

class LongDurationActionRunner(
    private val holder: StressViewHolder,
    private val viewModel: LongDurationViewModel,
    private val caseIndex: Int
) {

    /**
     * collectLatest cancels the running handler when a newer value arrives, so slow handlers may
     * never finish.
     */
    suspend fun runAction() {
        when (caseIndex) {
            0 -> {
                viewModel.currentStatus.collectLatest(DiagnoStateCollector(holder, viewModel))
            }

            1 -> {
                viewModel.addStress.collectLatest(AudioFocusPopupCollector(holder, viewModel))
            }

            2 -> {
                viewModel.releaseResources.collectLatest(DiagnoEffectLambda(holder, null, 22))
            }

            else -> {
                // The receiver is created once when the reference is built, so one
                // AlertDialogCoroutine handles every event.
                viewModel.customUIEvent.collectLatest(AlertDialogCoroutine(holder, viewModel)::handleEvent)
            }
        }
    }


}
