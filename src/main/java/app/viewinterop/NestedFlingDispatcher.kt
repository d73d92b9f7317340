/*
 * Passes the fling velocity to holder.x.a with 0 as the other argument. The velocity goes second
 * unless consumeFling is true, which puts it first.
 */
package app.viewinterop

import androidx.compose.ui.viewinterop.AndroidViewHolder

class NestedFlingDispatcher(
    private val consumeFling: Boolean,
    private val holder: AndroidViewHolder,
    private val velocity: Long
) {

    suspend fun run() {
        if (!consumeFling) {
            holder.x.a(0L, velocity)
        } else {
            holder.x.a(velocity, 0L)
        }
    }
}
