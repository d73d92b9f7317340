package app.ui.tests

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import multitouch2.MultitouchTestFragment

/**
 * Sends the multitouch test status to the local repository and handles the result.
 */
class StatusSender(
    private val viewModel: MultitouchTestFragment,
    private val status: String,
    private val params: Map<String, Any?>?,
    private val success: Boolean?,
) : suspend (CoroutineScope) -> Unit {

    /** The form MultitouchTestFragment.sendStatus launches it in: no continuation yet. */
    constructor(
        viewModel: MultitouchTestFragment,
        status: String,
        params: Map<String, Any?>?,
        success: Boolean?,
        completion: Continuation<*>?
    ) : this(viewModel, status, params, success)

    override suspend fun invoke(scope: CoroutineScope) = send()

    suspend fun send() {
        // Nothing is sent when there is no transaction id or repository, and a null flow collects
        // nothing.
        val txnId = viewModel.txnId ?: return
        val repo = viewModel.localRepository ?: return
        repo.sendStatusLocal(txnId, status, "fcheck_multitouch", params as Map<String, Any>?)?.collect(
            FlowEmitter(viewModel,status,success,params,0)
        )
    }
}
