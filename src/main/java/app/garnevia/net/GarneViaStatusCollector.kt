package app.garnevia.net

import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS
import `in`.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the box mic test's transaction status as GarneViaViewModel.getStatus does: an accepted
 * result completes the test, a rejected one fails it, a calculated one sends the stored result,
 * and any other status polls again. An ERROR is final and fails the test. Mode 0 is the only one
 * used.
 */
internal class GarneViaStatusCollector(
    private val viewModel: GarneViaViewModel,
    @Suppress("unused") private val mode: Int,
) : FlowCollector<Resource<TxnStatusResponse>> {

    override suspend fun emit(value: Resource<TxnStatusResponse>) {
        when (value.status) {
            Resource.Status.LOADING -> Unit
            Resource.Status.ERROR -> viewModel.onStop(DiagnoState.Failed, false) {}
            else -> when (value.data?.subEventKey) {
                BOXTXNSTATUS.RESULT_ACCEPTED.value -> viewModel.onStop(DiagnoState.Completed, true) {}
                BOXTXNSTATUS.RESULT_REJECTED.value -> viewModel.onStop(DiagnoState.Failed, false) {}
                BOXTXNSTATUS.RESULT_CALCULATED.value -> viewModel.postResultData()
                else -> viewModel.retryStatus()
            }
        }
    }
}
