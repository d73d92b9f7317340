package viewmodeltasks

import android.content.Context
import `in`.dortavel.diagno.core.request.KeyDataRequestMap
import `in`.dortavel.diagno.integration.callback.FlowType
import `in`.dortavel.diagno.integration.vm.DiagnoIntegrationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The runBlocking body of fetchData. With [useOfflineData] only the test list comes from the
 * server and the UI data is the stored offline copy (localUIData); otherwise both come from the
 * server for the journey of [flowType].
 */
class FetchDataAction(
    private val useOfflineData: Boolean,
    private val viewModel: DiagnoIntegrationViewModel,
    private val context: Context,
    private val flowType: String,
    private val keyDataRequestMap: KeyDataRequestMap,
    private val lang: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (useOfflineData) {
            viewModel.rtData = if (flowType == FlowType.AMAZON.value) {
                viewModel.runOnlineTestListApiAmazon(keyDataRequestMap, lang)
            } else {
                viewModel.runOnlineTestListApi(keyDataRequestMap, lang)
            }
            viewModel._localUIData.postValue(viewModel.readFile(context))
        } else {
            viewModel.fetchDataFromServer(flowType, keyDataRequestMap, lang)
        }
    }
}
