package app.dalrelia

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends one device event of the blink dialog to the local box server, under the test's id. The
 * box's answer is not read here: polling for the result is startPollingForResult's job.
 */
class SendEventTask(
    private val fragment: BlinkDialogFragment,
    private val event: String,
    private val data: Map<String, Any>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // sendEvent launches this only while transactionId is set. Nothing is sent when repository
        // is null.
        fragment.repository?.sendStatusLocal(fragment.transactionId!!, event, fragment.viewModel.id, data)?.collect {}
    }
}
