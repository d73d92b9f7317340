package app.brinemex

import `in`.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a status update for a diagnostic defect.
 *
 * @param defect The defect name.
 * @param data Optional data associated with the defect.
 */
internal suspend fun sendBrineMexStatus(
    viewModel: BrineMexViewModel,
    defect: String,
    data: Map<String, *>?,
    isTestRun: Boolean
) {
    val repository = viewModel.repositoryLocal ?: return
    val txnId = viewModel.localTxnId
    // Throws if localTxnId is null. A missing repository has already returned above, so it never
    // reaches this check.
    val requireNotNull = txnId!!
    val job = repository.sendStatusLocal(requireNotNull, defect, viewModel.id, data as Map<String, Any>?)
    // With no flow there is nothing to collect, so StatusCollector is never created.
    if (job == null) return
    val variable = StatusCollector(viewModel, defect, data, isTestRun)
    job.collect(variable)
}

/** The BrineMex test's status send as the view model launches it. */
class BrineMexSendStatusCoroutine(
    val viewModel: BrineMexViewModel,
    val status: String,
    val flagMap: Map<String, Any>?,
    val shouldRetry: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sendBrineMexStatus(viewModel, status, flagMap, shouldRetry)
    }
}
