/*
 * Runs one step of the BrineMex diagnostic, chosen by an integer case index. Case 0 collects the
 * transaction status for the local transaction ID into a ResultCollector. Every other case posts a
 * DiagnoseResult after a short delay and then calls onStop. BrineMexDiagnoseCoroutine only
 * forwards its view model and index to runDiagnoseCase.
 */
package app.brinemex

import app.collector.ResultCollector
import app.diagno.actions.FunctionDispatcher
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun runDiagnoseCase(viewModel: BrineMexViewModel, caseIndex: Int) {
    when (caseIndex) {
        0 -> {
            // Fetch the transaction status for the local ID.
            val repository = viewModel.repositoryLocal
            if (repository != null) {
                val txnId = viewModel.localTxnId
                // A null localTxnId throws here once a repository exists.
                val requireNotNull = txnId!!
                val job = repository.getTxnStatusLocal(requireNotNull, "BrineMexViewModel")
                // A null flow ends case 0 without posting a result or calling onStop.
                if (job != null) {
                    val variable = ResultCollector(5, viewModel)
                    job.collect(variable)
                }
            }
        }

        3 -> {
            delay(100L)
            // Case 3 always reports FAIL with reason NONE, whatever the view model holds.
            val posting = DiagnoseResult(
                viewModel.id,
                viewModel.resultKey,
                TestResultStatus.FAIL(ResultFailReason.NONE),
                null
            )
            viewModel.postResult(posting)
            viewModel.onStop(DiagnoState.Failed, true, FunctionDispatcher(17))

        }

        else -> {
            delay(300L)
            val posting = DiagnoseResult(
                viewModel.id,
                viewModel.resultKey,
                viewModel.localTestResultStatus!!,
                null
            )
            viewModel.postResult(posting)
            viewModel.onStop(
                viewModel.localDiagnoState!!,
                true,
                FunctionDispatcher(17)
            )

        }
    }
}

/** The BrineMex test's diagnose step as the view model launches it; caseIndex picks the step. */
class BrineMexDiagnoseCoroutine(
    val viewModel: BrineMexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runDiagnoseCase(viewModel, caseIndex)
    }
}
