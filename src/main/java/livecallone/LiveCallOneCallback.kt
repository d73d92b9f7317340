package livecallone

import android.content.Intent
import `in`.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel

/**
 * A live-call row's settings request (for SIM 1 and SIM 2 alike): handed the presenter's intent
 * launcher, it asks the test to open the Do Not Disturb access settings through it when that
 * access is missing.
 */
class LiveCallOneCallback(@JvmField val viewModel: BaseLiveCallViewModel, @JvmField val delegate: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(launcher: Any?) {
        viewModel.disableDND(launcher as (Intent) -> Unit)
    }
}
