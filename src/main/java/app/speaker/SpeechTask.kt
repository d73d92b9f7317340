/*
 * A Runnable posted by speakNext that runs on the main looper. It switches to call routing when
 * the test runs in a call, then speaks one prompt. For a continuous run that is the animal-sound
 * prompt; otherwise it is the prompt whose id heads pendingSpeechIds.
 */
package app.speaker

import `in`.dortavel.diagno.multimedia.tests.common.speaker.AnimalSoundType

/**
 * SpeechTask - speaks the next queued prompt, or the animal-sound prompt
 * when the test plays continuously during a call or on a headset.
 */
class SpeechTask(
    private val owner: SpeakerTest,
    private val mode: Int,
    private val payload: AnimalSoundType?,
) : Runnable {

    override fun run() {
        val test = owner
        val animal = payload
        val useCall = test.inCall
        if (useCall) test.setSpeakerMode(true)
        val continuous = mode == 1 && (test.inCall || test.headset)
        val resId = if (continuous) {
            when (animal) {
                null -> test.getMessageResId(test.unknownSoundResId)
                AnimalSoundType.DOG -> test.getMessageResId(test.dogType)
                AnimalSoundType.CAT -> test.getMessageResId(test.catType)
                AnimalSoundType.GOAT -> test.getMessageResId(test.goatType)
            }
        } else {
            // element() reads the head without removing it, and throws NoSuchElementException if
            // the queue has been emptied since the task was posted.
            val peek = test.pendingSpeechIds.element()
            test.getMessageResId(peek)
        }
        if (continuous) {
            test.getTextToSpeechUtils().speakOutContinuous(resId, useCall, continuous)
        } else {
            test.getTextToSpeechUtils().speakOut(resId, useCall, continuous)
        }
    }
}
