package speaker.audio

import `in`.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel
import `in`.dortavel.diagno.rest.api.BoxEventData

internal suspend fun BoxEarSpeakerViewModel.sendBoxEarStatus(
    accessToken: String?,
    eventSubtype: String,
    eventData: BoxEventData
) {
    // Without a token nothing is sent, and a null repository also skips the call.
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
