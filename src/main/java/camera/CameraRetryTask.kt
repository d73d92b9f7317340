package camera

import `in`.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel

/**
 * Posted when sending the photo test's status has failed again after its one retry: kind 2 shows
 * the error dialog that ends the test.
 */
class CameraRetryTask(val viewModel: FCheckPhotoCameraViewModel, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> viewModel.showErrorAndExit()
            else -> throw IllegalStateException("Unknown camera retry kind $kind")
        }
    }
}
