// Stand-in for Jetpack Compose (foundation.gestures): awaitFirstDown under the name the code uses.
package app.compose.gesture

import app.gesture.GestureChange
import app.gesture.GestureState
import app.gesture.PointerEventPass

object PointerInputAwaiter {
    /** Waits for an event whose changes are all pressed (and unconsumed, when asked); gives its first. */
    @JvmStatic
    suspend fun await(state: GestureState, requireUnconsumed: Boolean, pass: PointerEventPass): GestureChange {
        while (true) {
            val event = state.awaitPointerEvent(pass)
            if (event.changes.isNotEmpty() &&
                event.changes.all { it.pressed && !(requireUnconsumed && it.isConsumed) }
            ) {
                return event.changes[0]
            }
        }
    }
}
