package uidata

import fingerprint.ui.FingerprintTestViewHolder
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.network.tests.mobile_data.MobileDataViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The mobile data row's check job, kept in the holder's pendingJob. Kind 0 is launched when the
 * test starts and runs the check; kind 1 is launched when the row is bound, which cancels the
 * previous job, so it runs the check again only while the test is started.
 */
class MobileDataCoroutine(
    private val viewModel: MobileDataViewModel,
    @Suppress("unused") private val holder: FingerprintTestViewHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0 || viewModel.currentStatus.value is DiagnoState.Start) {
            viewModel.controller.runCheck()
        }
    }
}
