// Stand-in for Jetpack Compose (foundation.gestures): the mouse-to-touch slop ratio and drag(pointerId),
// under the names the code uses.
package dragging

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

/** A mouse's slop as a share of the touch slop (0.125 dp against 18 dp). */
const val MOUSE_SLOP_FACTOR: Float = 0.125f / 18f

/**
 * Follows pointer [pointerId], handing each of its moves to [onDrag]; true when the pointer is
 * lifted, false when it leaves the events or its change was consumed by someone else.
 */
suspend fun AwaitPointerEventScope.trackDrag(pointerId: Long, onDrag: (PointerInputChange) -> Unit): Boolean {
    while (true) {
        val change = awaitPointerEvent().changes.firstOrNull { it.id == pointerId } ?: return false
        if (change.changedToUp()) return true
        if (change.isConsumed) return false
        onDrag(change)
    }
}
