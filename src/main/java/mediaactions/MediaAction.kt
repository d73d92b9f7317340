package mediaactions

import actions.ActionRunner
import app.diagno.speaker.FoldableTestItemHolder
import app.diagno.speaker.SpeakerActionCallback
import `in`.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel

/**
 * The multimedia tests' actions, picked by kind. Kind 22 skips the speaker test (the presenter's
 * dialog action). Kinds 23 (speaker row), 25 and 27 (mic rows) are the call alerts, shown as the
 * speaker presenter's alert message (SpeakerActionCallback 4) or the row's failure dialog
 * (ActionRunner 4).
 */
class MediaAction(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            22 -> (target as AbstSpeakerViewModel).onSkip()
            23 -> {
                val presenter = (target as FoldableTestItemHolder).statusCollector
                if (presenter != null) SpeakerActionCallback(presenter, 4).invoke()
            }
            else -> ActionRunner(4, target).invoke()
        }
    }
}
