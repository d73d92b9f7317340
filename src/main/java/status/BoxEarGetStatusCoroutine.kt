package status

import `in`.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel
import kotlinx.coroutines.CoroutineScope
import speaker.audio.BoxEarStatusCollector
import speaker.audio.CALLER_STATUS_CHECK
import kotlin.coroutines.Continuation

/**
 * BoxEarSpeakerViewModel.getStatus's coroutine: reads the box transaction's status and hands
 * each emission to BoxEarStatusCollector's status-check branch. Without a transaction id or a
 * repository nothing is read. The continuation argument is always null at launch; kind 1 is the
 * only one launched.
 */
class BoxEarGetStatusCoroutine(
    private val txnId: String?,
    private val viewModel: BoxEarSpeakerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = txnId ?: return
        viewModel.repository?.getTxnStatus(id, "BoxEarSpeakerViewModel")
            ?.collect(BoxEarStatusCollector(viewModel, CALLER_STATUS_CHECK))
    }
}
