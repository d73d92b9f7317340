package app.sensors

import app.fcheck.start.RallaRioDialogFragment
import kotlinx.coroutines.CoroutineScope

/**
 * StatusSendJob
 *
 * Dispatch a status payload to the local server.
 */
class StatusSendJob(
    private val fragment: RallaRioDialogFragment,
    private val sessionKey: String,
    private val uploadData: Map<String, Any>?,
    private val showDialog: Boolean,
    private val extra: Map<String, Any>?,
) {

    suspend fun run(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        // Throws NullPointerException if txnId is null, before anything is sent.
        val txnId = fragment.txnId!!
        val id = fragment.viewModel.id
        // Every response submits the given extra map, not the response itself.
        viewModel.sendStatusLocal(txnId, sessionKey, id, uploadData as MutableMap<String, Any?>?)?.collect(
            ResultStreamCollector(showDialog, fragment, extra),
        )
    }
}
