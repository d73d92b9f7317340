package app.capture.result

import `in`.dortavel.diagno.capture.tests.CaptureViewModel
import `in`.dortavel.diagno.capture.ui.tests.CaptureViewHolder

/**
 * Hears whether the capture test restarted as a PDD-screen retry; once it has, the holder
 * launches the capture activity for it.
 */
class CaptureStartListener(
    private val viewModel: CaptureViewModel,
    private val holder: CaptureViewHolder
) : (Boolean) -> Unit {
    override fun invoke(started: Boolean) {
        if (started) {
            holder.launchActivity(viewModel)
        }
    }
}
