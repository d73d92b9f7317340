// Stand-in for Jetpack Compose (foundation.gestures) under its minified name: a the mouse-to-touch slop
// ratio, b awaits the next change of a pointer (null when it left the events), c follows a pointer's drag
// until it is lifted (true) or leaves the events or is consumed elsewhere (false).
package app.compose.gesture

import Z0.E_2
import Z0.o_2
import Z0.p_2

object C_2 {
    @JvmField
    val a: Float = 0.125f / 18f

    @JvmStatic
    suspend fun b(scope: E_2, pointerId: Long): p_2? =
        scope.awaitPointerEvent().a.firstOrNull { it.a == pointerId && it.pressed }

    @JvmStatic
    suspend fun c(scope: E_2, pointerId: Long, onDrag: (p_2) -> Unit): Boolean {
        while (true) {
            val change = scope.awaitPointerEvent().a.firstOrNull { it.a == pointerId } ?: return false
            if (o_2.b(change)) return true
            if (change.consumed) return false
            onDrag(change)
        }
    }
}
