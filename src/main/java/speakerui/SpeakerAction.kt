package speakerui

import android.widget.Toast
import app.diagno.speaker.SpeakerTestPresenter
import `in`.dortavel.diagno.R

/** The call alert of a restarted speaker test (kind 4): the presenter's activity shows that a call is ongoing. */
class SpeakerAction(@JvmField val presenter: SpeakerTestPresenter, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = presenter.activity
        Toast.makeText(activity, activity.getString(R.string.notification_ongoing_call), Toast.LENGTH_LONG).show()
    }
}
