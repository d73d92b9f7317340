package actions

import app.view.PrinoLiaController

/**
 * Work posted for later on the main thread, picked by kind: 24 takes the speaker-mic data test's
 * next capture, one second after the last.
 */
class DelayedAction(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            24 -> (target as PrinoLiaController).captureAndPost()
            else -> throw IllegalStateException("Unknown delayed action kind $kind")
        }
    }
}
