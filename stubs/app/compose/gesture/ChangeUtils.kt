// Stand-in for Jetpack Compose (ui.input.pointer): checks on a pointer event under the name the code uses.
package app.compose.gesture

import app.gesture.GestureEvent

object ChangeUtils {
    /** True when any change of the event was consumed. */
    @JvmStatic
    fun isConsumed(event: GestureEvent): Boolean = event.changes.any { it.isConsumed }
}
