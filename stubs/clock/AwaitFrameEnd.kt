// Stand-in for Jetpack Compose (foundation.gestures): waitForUpOrCancellation under the name the
// code uses: waits until every pointer is up and gives the change that lifted, or null when a
// change was consumed first (the gesture was taken by someone else).
package clock

import app.gesture.GestureChange
import app.gesture.GestureState
import app.gesture.PointerEventPass

suspend fun GestureState.awaitFrameEnd(pass: PointerEventPass): GestureChange? {
    while (true) {
        val event = awaitPointerEvent(pass)
        if (event.changes.all { !it.pressed }) {
            return event.changes.firstOrNull()
        }
        if (event.changes.any { it.isConsumed }) {
            return null
        }
    }
}
