/*
 * Sends a status with extra data through the fragment's repository and collects the resulting flow
 * with a StateCollector in mode 20, which receives the same fragment, status and data.
 */
package app.dalrelia

import app.diagnostic.collect.StateCollector
import kotlinx.coroutines.CoroutineScope

class SendStatusCoroutine(
    private val fragment: BlinkDialogFragment,
    private val status: String,
    private val data: Map<String, Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Skipped entirely when repository is null; otherwise transactionId must be set or the !!
        // throws.
        fragment.repository?.sendStatusLocal(fragment.transactionId!!, status, fragment.viewModel.id, data)?.collect(
            StateCollector(
                fragment,
                status,
                20,
                data
            )
        )
    }
}
