package diagno.internal.lambdas

import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.core.viewmodels.ResultViewModel

class ResultObserverJob(val baseViewModel: BaseTestViewModel, val resultViewModel: ResultViewModel,
                        val kind: Int) {
    suspend operator fun invoke() {
        // The kinds match ResultCollector. collect suspends until the flow completes or is
        // cancelled.
        when(kind) {
            0 -> baseViewModel.mResult().collect(ResultCollector(resultViewModel, 0))
            else -> baseViewModel.mSplitResult().collect(ResultCollector(resultViewModel, 1))
        }
    }
}
