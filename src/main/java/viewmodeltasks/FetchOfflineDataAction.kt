package viewmodeltasks

import `in`.dortavel.diagno.core.request.KeyDataRequestMap
import `in`.dortavel.diagno.integration.vm.DiagnoIntegrationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The runBlocking body of fetchOfflineDataOnVersionMismatch: the stored offline UI data is out
 * of date, so uiData is fetched again from the server.
 */
class FetchOfflineDataAction(
    private val viewModel: DiagnoIntegrationViewModel,
    private val keyDataRequestMap: KeyDataRequestMap,
    private val lang: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiData = viewModel.runOfflineTestListApi(keyDataRequestMap, lang)
    }
}
