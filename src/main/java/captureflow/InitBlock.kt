package captureflow

import `in`.dortavel.capture.PrimaryActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The capture flow's start for a known transaction id, run again when the PDD end result says the
 * transaction is INITIATED: it sends the battery charge status for pddTxnId, as PrimaryActivity does
 * at start for a current id. The flag and the third argument are not used by the block.
 */
class InitBlock(
    @JvmField val flag: Boolean,
    @JvmField val activity: PrimaryActivity,
    @JvmField val extra: Any?,
    @JvmField val pddTxnId: String?,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val txnId = pddTxnId ?: return
        activity.viewModel.value.sendBatteryChargeStatus(txnId, activity)
    }
}
