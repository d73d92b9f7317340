package mediaactions

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.diagno.speaker.FoldableTestItemHolder
import app.diagno.timer.TestItemViewHolder
import `in`.dortavel.diagno.R
import `in`.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel

/**
 * The multimedia tests' actions, picked by kind. Kind 22 skips the speaker test (the presenter's
 * dialog action); kinds 23 (speaker row), 25 and 27 (mic rows) are the call alerts: the row's
 * activity shows that a call is ongoing.
 */
class MediaAction(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            22 -> (target as AbstSpeakerViewModel).onSkip()
            23 -> showCallAlert((target as FoldableTestItemHolder).lifecycleOwner)
            else -> showCallAlert((target as TestItemViewHolder).lifecycleOwner)
        }
    }

    private fun showCallAlert(activity: FragmentActivity?) {
        if (activity != null) {
            Toast.makeText(activity, activity.getString(R.string.notification_ongoing_call), Toast.LENGTH_LONG).show()
        }
    }
}
