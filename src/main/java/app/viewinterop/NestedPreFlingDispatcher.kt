/*
 * Hands the pre-fling velocity to holder.x.b and suspends until that call returns.
 */
package app.viewinterop

import androidx.compose.ui.viewinterop.AndroidViewHolder

class NestedPreFlingDispatcher(
    private val holder: AndroidViewHolder,
    private val velocity: Long
) {

    suspend fun run() {
        holder.x.b(velocity)
    }
}
