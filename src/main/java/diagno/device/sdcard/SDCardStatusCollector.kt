package diagno.device.sdcard

import androidx.fragment.app.FragmentActivity
import app.diagnostic.collect.TestBodyViewHolder
import app.diagnostic.collect.StateCollector
import `in`.dortavel.diagno.device.tests.sdcard.SDCardViewModel

class SDCardStatusCollector(
    val viewModel: SDCardViewModel,
    val binding: TestBodyViewHolder,
    val fragmentManager: FragmentActivity
) {
    /**
     * Suspends while currentStatus is collected. Every emitted status goes to the one
     * StateCollector built here.
     */
    suspend fun collectStatus() {
        viewModel.run {
            currentStatus.collect(StateCollector(viewModel, binding, 18, fragmentManager))
        }
    }
}
