package viewmodeltasks

import `in`.dortavel.diagno.core.request.KeyDataRequestMap
import `in`.dortavel.diagno.integration.callback.FlowType
import `in`.dortavel.diagno.integration.vm.DiagnoIntegrationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The runBlocking body of registerDevice: the amazon journey registers through its own call,
 * every other flow through the normal one; registrationData then holds the answer.
 */
class RegisterDeviceAction(
    private val viewModel: DiagnoIntegrationViewModel,
    private val flowType: String,
    private val lang: String,
    private val keyDataRequestMap: KeyDataRequestMap,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.registrationData = if (flowType == FlowType.AMAZON.value) {
            viewModel.runRegisterDeviceApiForAmazon(lang, keyDataRequestMap)
        } else {
            viewModel.runRegisterDeviceApi(lang, keyDataRequestMap)
        }
    }
}
