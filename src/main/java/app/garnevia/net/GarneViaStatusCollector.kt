package app.garnevia.net

import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS
import `in`.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 reads the box mic test's transaction status as GarneViaViewModel.getStatus does: an
 * accepted result records the stored result and completes the test, a rejected one records a
 * failure, a calculated one sends the stored result and polls on, and any other status polls
 * again. Mode 1 reads the box's reply to the test start, as the box speaker tests do: the
 * recording starts and the polling begins. An ERROR is final and fails the test.
 */
internal class GarneViaStatusCollector(
    private val viewModel: GarneViaViewModel,
    private val mode: Int,
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            Resource.Status.LOADING -> Unit
            Resource.Status.ERROR -> viewModel.onStop(DiagnoState.Failed, false) {}
            else -> if (mode == 1) {
                viewModel.controller.start()
                viewModel.getStatus()
            } else when ((value.data as TxnStatusResponse?)?.subEventKey) {
                BOXTXNSTATUS.RESULT_ACCEPTED.value -> {
                    viewModel.localTestResultStatus?.let { viewModel.postResult(DiagnoseResult(viewModel.id, viewModel.resultKey, it)) }
                    viewModel.onStop(DiagnoState.Completed, true) {}
                }
                BOXTXNSTATUS.RESULT_REJECTED.value -> {
                    viewModel.postResult(DiagnoseResult(viewModel.id, viewModel.resultKey, TestResultStatus.FAIL(ResultFailReason.NONE)))
                    viewModel.onStop(DiagnoState.Failed, false) {}
                }
                BOXTXNSTATUS.RESULT_CALCULATED.value -> {
                    viewModel.postResultData()
                    viewModel.retryStatus()
                }
                else -> viewModel.retryStatus()
            }
        }
    }
}
