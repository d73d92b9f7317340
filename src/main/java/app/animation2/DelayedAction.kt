/*
 * Coroutine block with two modes. With checkProgressOnly set, it reads progressSource.g() once and
 * runs action only if progress has reached at least 1.0, so at 0.99 nothing happens and nothing
 * waits. Otherwise it runs action after a one-second delay.
 */
package app.animation2

import M3.h_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAction(
    private val checkProgressOnly: Boolean,
    private val action: () -> Unit,
    private val progressSource: h_2
) : suspend (CoroutineScope) -> Unit {

    /** The form the Lottie composable starts it in as a LaunchedEffect block: no continuation yet. */
    constructor(checkProgressOnly: Boolean, action: () -> Unit, progressSource: h_2, completion: Continuation<*>?) :
        this(checkProgressOnly, action, progressSource)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        if (checkProgressOnly) {
            if (progressSource.g() >= 1.0f) {
                action.invoke()
            }
        } else {
            // The delay can be cancelled, so if the coroutine is cancelled within the second,
            // action never runs.
            delay(1000L)
            action.invoke()
        }
    }
}
