package viewmodeltasks

import `in`.dortavel.diagno.integration.vm.DiagnoIntegrationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The runBlocking body of the view model's status lookups: each kind starts its call and swaps
 * the matching LiveData for the call's answer (0 finance lock by imei, 1 google lock by session
 * id, 2 source block by udid, 3 split session by source, 4 split session restore by sid).
 */
class LockStatusAction(
    private val viewModel: DiagnoIntegrationViewModel,
    private val value: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.financeLockData = viewModel.runFinanceLockApi(value)
            1 -> viewModel.googleLockData = viewModel.runGoogleLockApi(value)
            2 -> viewModel.sourceBlockData = viewModel.runSourceBlockApi(value)
            3 -> viewModel.splitSessionData = viewModel.runSplitSessionIdApi(value)
            4 -> viewModel.splitSessionRestoreData = viewModel.runSplitSessionRestoreApi(value)
            else -> throw IllegalArgumentException("Unknown status lookup $kind")
        }
    }
}
