package app.collector

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.view.PrinoLiaController
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState

/**
 * Runs the speaker-mic data sequence on message 111: each step plays its entry's tone for the
 * entry's duration and then moves on; after the last step the samples captured meanwhile go to
 * the controller's result callback as one result.
 */
class SpeakerRecorderHandler(val controller: PrinoLiaController, looper: Looper, val kind: Int) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        // stopTest quits and clears the controller's thread, which ends a running sequence.
        if (msg.what != 111 || controller.handlerThread == null) return
        val items = controller.prinoLiaDataList
        if (controller.step < items.size) {
            val item = items[controller.step]
            // Entries that leave a field unset play 300 Hz for 6 seconds, the controller's default.
            val duration = item.durationMillis ?: 6000L
            controller.playedFrequency = item.frequency ?: 300.0
            controller.frequencyPlayer.toneFreqInHz = controller.playedFrequency
            controller.frequencyPlayer.playTone(duration)
            controller.step++
            sendMessageDelayed(obtainMessage(111, controller.step, 0), duration)
        } else {
            controller.frequencyPlayer.stop()
            controller.results.add(
                DiagnoseResult(controller.testKey, controller.resultKey, TestResultStatus.SUCCESS, ArrayList(controller.captureData))
            )
            controller.resultCallback?.invoke(controller.results, DiagnoState.Completed)
        }
    }
}
