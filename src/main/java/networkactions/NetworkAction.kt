package networkactions

import android.widget.Toast
import app.diagno.timer.TestItemViewHolder
import `in`.dortavel.diagno.R
import `in`.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel
import `in`.dortavel.diagno.network.tests.sim.Sim0ViewModel

/**
 * The network tests' actions, picked by kind. Kind 4 is the eSIM live call's call alert: the row's
 * activity shows that a call is ongoing. Kinds 7 and 9 skip a live-call test, 17 and 18 a SIM test.
 */
class NetworkAction(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                val activity = (target as TestItemViewHolder).lifecycleOwner
                if (activity != null) {
                    Toast.makeText(activity, activity.getString(R.string.notification_ongoing_call), Toast.LENGTH_LONG).show()
                }
            }
            7, 9 -> (target as BaseLiveCallViewModel).onSkip()
            else -> (target as Sim0ViewModel).onSkip()
        }
    }
}
