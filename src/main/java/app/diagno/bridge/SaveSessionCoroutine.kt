package app.diagno.bridge

import `in`.dortavel.diagno.core.request.SplitSaveSessionRequestSecure
import `in`.dortavel.diagno.core.request.SplitResult
import app.diagno.fragments2.GroupSummaryFragment
import app.sensors.ResultStreamCollector

internal suspend fun GroupSummaryFragment.saveSession(
    request: SplitSaveSessionRequestSecure,
    selectedModels: ArrayList<SplitResult>,
    hasFailure: Boolean
) {
    // Skipped when repository is null; otherwise suspends until the save flow completes.
    repository?.saveResultSecure(request)?.collect(
        ResultStreamCollector(this, selectedModels, hasFailure))
}
