package multimedia.earspeaker

import `in`.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel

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
