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
            latestTxnId = viewModel.localTxnId!!,
            status = status,
            id = viewModel.id,
            objects = params
        )?.collect {
            processResultsFromServer(viewModel, status, it, params)
        }
    }
}
