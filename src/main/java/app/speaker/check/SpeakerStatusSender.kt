/*
 * Sends the speaker status through the view model's local repository and passes each emitted value
 * to a FlowEmitter of kind 3. Nothing is sent when no repository is set.
 */
package app.speaker.check

import app.ui.tests.FlowEmitter
import `in`.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel

class SpeakerStatusSender(
    private val viewModel: FCheckSpeakerViewModel,
    private val sessionId: String,
    private val params: Map<String, Any>,
    private val flag: Boolean?
) {

    suspend fun run() {
        val res = viewModel.repositoryLocal ?: return
        // localTxnId is asserted non-null, so a missing id throws here. A null flow skips
        // collection.
        val flow = res.sendStatusLocal(viewModel.localTxnId!!, sessionId, viewModel.id, params)
        flow?.collect(FlowEmitter(viewModel, sessionId, params, flag, 3))
    }
}
