package app.animation2

import M3.h_2
import kotlinx.coroutines.delay

class DelayedAction(
    private val checkProgressOnly: Boolean,
    private val action: () -> Unit,
    private val progressSource: h_2
) {
    suspend operator fun invoke() {
        // Progress-only mode runs the action once progress reaches 1.0; otherwise it always waits
        // one second.
        if (checkProgressOnly) {
            if (progressSource.g() >= 1.0f) {
                action.invoke()
            }
        } else {
            delay(1000L)
            action.invoke()
        }
    }
}
