package multimedia.earspeaker

import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM
import okhttp3.ResponseBody

internal suspend fun sendEarSpeakerStatus(
    viewModel: FCheckEarSpeakerViewModel,
    status: String,
    params: Map<String, String>
) {
    // Nothing is sent when repositoryLocal is null; localTxnId must be non-null here or this
    // throws.
    viewModel.repositoryLocal?.let {
        it.sendStatusLocal(
            txnId = viewModel.localTxnId!!,
            subEventKey = status,
            eventKey = viewModel.id,
            info = params
        )?.collect {
            processResultsFromServer(viewModel, status, it, params)
        }
    }
}

/**
 * Handles one response to an ear-speaker status send; loading is skipped. A failed send is retried
 * once through retryStatus, a second failure shows the exit dialog. A delivered status ends the test
 * as it says: pass, fail (not detected) or skip; the start status leaves it running and any other
 * status skips it.
 */
internal fun processResultsFromServer(
    viewModel: FCheckEarSpeakerViewModel,
    status: String,
    resource: Resource<ResponseBody>,
    params: Map<String, String>
) {
    when (resource.status) {
        Resource.Status.LOADING -> return
        Resource.Status.ERROR -> {
            CshLogger.e("EarSpeakerStatusSender", "Status $status not sent with $params")
            if (!viewModel.hasSendRetried) {
                viewModel.hasSendRetried = true
                viewModel.retryStatus()
            } else {
                viewModel.showErrorAndExit()
            }
        }
        Resource.Status.SUCCESS -> {
            viewModel.hasSendRetried = false
            when (status) {
                F_CHECK_STATUS_ENUM.PASS.value -> viewModel.onComplete(TestResultStatus.SUCCESS, DiagnoState.Completed)
                F_CHECK_STATUS_ENUM.FAIL.value ->
                    viewModel.onComplete(TestResultStatus.FAIL(ResultFailReason.NOT_DETECTED), DiagnoState.Failed)
                F_CHECK_STATUS_ENUM.TEST_START.value -> return
                else -> viewModel.onComplete(TestResultStatus.SKIP, DiagnoState.Skipped)
            }
        }
    }
}
