package speakervm

import `in`.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel

/**
 * The speaker test's answer buttons, given the index of the pressed button: kind 1 asks whether it
 * was the right one (the presenter's playing check), kind 2 passes the press on to the test.
 */
class SpeakerModelAction(@JvmField val model: AbstSpeakerViewModel, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = when (kind) {
        1 -> model.isRightSelection(index as Int)
        else -> {
            model.onPressKey(index as Int)
            Unit
        }
    }
}
