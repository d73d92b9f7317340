/*
 * Sends a box status event for the box ear speaker test and passes every emitted Resource to
 * BoxEarStatusCollector as a transaction-create caller. BoxEarSendStatusCoroutine wraps that call
 * as a suspend function of a CoroutineScope.
 */
package speaker.audio

import `in`.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel
import `in`.dortavel.diagno.rest.api.BoxEventData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun BoxEarSpeakerViewModel.sendBoxEarStatus(
    accessToken: String?,
    eventSubtype: String,
    eventData: BoxEventData?
) {
    // No request is made without a token. A null repository also skips the call silently.
    if (accessToken == null) return
    repository?.sendBoxStatus(
        accessToken,
        eventSubtype,
        id,
        eventData
    )?.collect(
        BoxEarStatusCollector(viewModel = this, caller = CALLER_TXN_CREATE)
    )
}

/**
 * BoxEarSpeakerViewModel.sendStatus's coroutine: sends txStatus with its extras for the box
 * transaction. The continuation argument is always null at launch.
 */
class BoxEarSendStatusCoroutine(
    private val txnId: String?,
    private val viewModel: BoxEarSpeakerViewModel,
    private val txStatus: String,
    private val extras: BoxEventData?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // txnId fills the accessToken parameter, so a null txnId sends nothing.
        viewModel.sendBoxEarStatus(txnId, txStatus, extras)
    }
}
