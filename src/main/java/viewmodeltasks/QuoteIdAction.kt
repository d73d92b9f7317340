package viewmodeltasks

import `in`.dortavel.diagno.core.request.QuoteRequestData
import `in`.dortavel.diagno.integration.callback.FlowType
import `in`.dortavel.diagno.integration.vm.DiagnoIntegrationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The runBlocking body of getQuoteId: the amazon journey asks through its own quote call, every
 * other flow through the one that carries the language; qIdData then holds the answer.
 */
class QuoteIdAction(
    private val viewModel: DiagnoIntegrationViewModel,
    private val flowType: String,
    private val quoteRequestData: QuoteRequestData,
    private val lang: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.qIdData = if (flowType == FlowType.AMAZON.value) {
            viewModel.runQuoteIdApiForAmazon(quoteRequestData)
        } else {
            viewModel.runQuoteIdApi(lang, quoteRequestData)
        }
    }
}
