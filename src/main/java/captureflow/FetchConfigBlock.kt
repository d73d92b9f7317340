package captureflow

import `in`.dortavel.capture.PrimaryActivity
import `in`.dortavel.pdd.common.net.response.PDDConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The PDD config fetch for this device (dispatch.DispatchRunnable kind 27): the config is asked for
 * the decided flow with the device's Android id. The current config and the continuation argument
 * are not used by the block.
 */
class FetchConfigBlock(
    @JvmField val activity: PrimaryActivity,
    @JvmField val current: PDDConfig?,
    @JvmField val androidId: String?,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.runOnUiThread {
            activity.getPddConfig(activity, activity.viewModel.value.flowTypeDecided, androidId)
        }
    }
}
