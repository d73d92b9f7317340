package app.sensors

import app.fcheck.start.RallaRioDialogFragment
import kotlinx.coroutines.CoroutineScope

/**
 * ConfigFetchJob
 *
 * Collects the fcheck config (mode 0) or the local status (mode 1)
 * of the current transaction.
 */
class ConfigFetchJob(
    private val fragment: RallaRioDialogFragment,
    private val mode: Int,
) {

    suspend fun run(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        // Throws NullPointerException if txnId is null, before any request is made.
        val txnId = fragment.txnId!!
        if (mode == 0) {
            // A null flow is skipped without any status being submitted.
            viewModel.getFcheckConfig(txnId)?.collect(StatusCollector(fragment, 0))
        } else {
            viewModel.getStatusLocal(txnId)?.collect(StatusCollector(fragment, 1))
        }
    }
}
