/*
 * Sends the secure save-session request and collects each emitted state with a StateCollector tied
 * to this scope, the view model and results; nothing happens when splitRepo is null.
 */
package app.diagno.bridge

import `in`.dortavel.diagno.core.request.SplitSaveSessionRequestSecure
import `in`.dortavel.diagno.core.viewmodels.ResultViewModel
import `in`.dortavel.diagno.rest.splitqcapi.SplitApiRepository
import app.diagnostic.collect.StateCollector
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.saveResult(
    splitRepo: SplitApiRepository?,
    request: SplitSaveSessionRequestSecure,
    viewModel: ResultViewModel,
    results: ArrayList<*>
) {
    splitRepo?.saveResultSecure(request)?.collect(
        StateCollector(this, viewModel, 14, results)
    )
}
