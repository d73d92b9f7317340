// Stand-in for Jetpack Compose (foundation.lazy.layout): a prefetch scheduler, under the name the
// code uses. It records each prefetch it is asked for; no item is composed ahead here.
package app.overscroll

import app.compose.gesture.GestureSnapshot

class LineTo {
    var isEnabled: Boolean = true
    var recorder: MutableList<Pair<GestureSnapshot, Long>>? = mutableListOf()

    fun prefetch(event: GestureSnapshot, id: Long, recorder: MutableList<Pair<GestureSnapshot, Long>>) {
        recorder.add(event to id)
    }
}
