/*
 * Runs as a coroutine body that collects one of BaseTestViewModel's result flows into the
 * ResultViewModel. invoke(scope, completion) wraps the suspending invoke() and starts it on the
 * given completion. It returns either the result or the suspension marker.
 */
package diagno.internal.lambdas

import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.core.viewmodels.ResultViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The coroutine block VMController launches (its continuation argument is the launch's own, unused here). */
class ResultObserverJob(val baseViewModel: BaseTestViewModel, val resultViewModel: ResultViewModel,
                        continuation: Continuation<*>?, val kind: Int) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        when(kind) {
            // Kind 0 collects the DiagnoseResult lists, and any other kind collects split results,
            // each with a ResultCollector of matching kind.
            0 -> baseViewModel.mResult().collect(ResultCollector(resultViewModel, 0))
            else -> baseViewModel.mSplitResult().collect(ResultCollector(resultViewModel, 1))
        }
    }
}
