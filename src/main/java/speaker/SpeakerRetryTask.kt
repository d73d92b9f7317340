package speaker

import `in`.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel

/**
 * Posted when sending the ear speaker status has failed again after its one retry: kind 2 shows
 * the error dialog that ends the test.
 */
class SpeakerRetryTask(val viewModel: FCheckEarSpeakerViewModel, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> viewModel.showErrorAndExit()
            else -> throw IllegalStateException("Unknown speaker retry kind $kind")
        }
    }
}
